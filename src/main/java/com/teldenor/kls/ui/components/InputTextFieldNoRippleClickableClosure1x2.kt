package com.teldenor.kls.ui.components

/**
 * Click callback of noRippleClickable; forwards to [onClick].
 */
class InputTextFieldNoRippleClickableClosure1x2(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
