/*
 * Writes the given message, or null, into the new-password error state.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState

internal class SetNewPasswordError(
    private val newPasswordErrorState: MutableState<String?>
) : (String?) -> Unit {
    override operator fun invoke(
        error: String?
    ) {
        newPasswordErrorState.value = error
    }
}
