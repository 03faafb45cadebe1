package com.teldenor.kls.ui.components

/**
 * Forwards a click on the password image to [onPasswordImageClicked].
 */
class PasswordImageClick(
    private val onPasswordImageClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPasswordImageClicked()
    }
}
