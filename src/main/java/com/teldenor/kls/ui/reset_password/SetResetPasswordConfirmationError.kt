package com.teldenor.kls.ui.reset_password

import androidx.compose.runtime.MutableState

// Writes a new message into the password confirmation error state.
internal class SetResetPasswordConfirmationError(
    private val passwordConfirmationErrorState: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        passwordConfirmationErrorState.value = error
    }
}
