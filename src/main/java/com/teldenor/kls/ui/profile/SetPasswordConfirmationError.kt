package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState

internal class SetPasswordConfirmationError(
    private val passwordConfirmationErrorDelegate: MutableState<String?>
) : (String?) -> Unit {
    override operator fun invoke(
        error: String?
    ) {
        passwordConfirmationErrorDelegate.value = error
    }
}
