/*
 * Writes the given message, or null, into the password-confirmation error state that it was built
 * with.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState

internal class SetPasswordConfirmationError(
    private val passwordConfirmationErrorState: MutableState<String?>
) : (String?) -> Unit {
    override operator fun invoke(
        error: String?
    ) {
        passwordConfirmationErrorState.value = error
    }
}
