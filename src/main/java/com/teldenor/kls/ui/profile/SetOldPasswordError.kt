package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState

internal class SetOldPasswordError(
    private val oldPasswordErrorDelegate: MutableState<String?>
) : (String?) -> Unit {
    override operator fun invoke(
        error: String?
    ) {
        oldPasswordErrorDelegate.value = error
    }
}
