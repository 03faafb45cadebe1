package com.teldenor.kls.ui.reset_password

import androidx.compose.runtime.MutableState

// Writes a new message into the password error state.
internal class SetResetPasswordError(
    private val passwordErrorState: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        passwordErrorState.value = error
    }
}
