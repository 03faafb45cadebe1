package com.teldenor.kls.ui.components

/**
 * Forwards a click on the password image to [onPasswordImageClicked].
 */
class InputTextFieldPasswordImageInlinedNoRippleClickableClosure1x1(
    private val onPasswordImageClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPasswordImageClicked()
    }
}
