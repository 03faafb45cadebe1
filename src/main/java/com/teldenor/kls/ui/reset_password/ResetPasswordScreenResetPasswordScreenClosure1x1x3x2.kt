package com.teldenor.kls.ui.reset_password

import androidx.compose.runtime.MutableState

// Writes a new message into the password confirmation error state.
internal class ResetPasswordScreenResetPasswordScreenClosure1x1x3x2(
    private val passwordConfirmationErrorDelegate: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        passwordConfirmationErrorDelegate.value = error
    }
}
