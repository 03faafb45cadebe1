package com.teldenor.kls.ui.components

/**
 * Click callback of noRippleClickable; forwards to [onClick].
 */
class InputTextFieldClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
