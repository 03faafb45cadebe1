/*
 * Each call creates a new mutable state holding an empty string for the old password.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialOldPassword : () -> MutableState<String> {
    override operator fun invoke(): MutableState<String> {
        return mutableStateOf(value = "")
    }
}
