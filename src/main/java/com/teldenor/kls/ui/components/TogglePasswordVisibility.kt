package com.teldenor.kls.ui.components

import androidx.compose.runtime.MutableState

/**
 * Toggles password visibility when used as click listener.
 */
internal class TogglePasswordVisibility(
    private val isPasswordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isPasswordVisible.value = !isPasswordVisible.value
    }
}
