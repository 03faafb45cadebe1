/*
 * Writes the given message, or null, into the old-password error state.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState

internal class SetOldPasswordError(
    private val oldPasswordErrorState: MutableState<String?>
) : (String?) -> Unit {
    override operator fun invoke(
        error: String?
    ) {
        oldPasswordErrorState.value = error
    }
}
