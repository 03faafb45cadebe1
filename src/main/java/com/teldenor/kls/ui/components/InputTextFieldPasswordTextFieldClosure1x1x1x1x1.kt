package com.teldenor.kls.ui.components

import androidx.compose.runtime.MutableState

/**
 * Toggles password visibility when used as click listener.
 */
internal class InputTextFieldPasswordTextFieldClosure1x1x1x1x1(
    private val isPasswordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isPasswordVisible.value = !isPasswordVisible.value
    }
}
