/*
 * Each call creates a new nullable string state, starting at null, for the new-password error.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialNewPasswordError : () -> MutableState<String?> {
    override operator fun invoke(): MutableState<String?> {
        return mutableStateOf<String?>(value = null)
    }
}
