/*
 * Each call returns a new nullable string state that starts at null.
 */
package com.teldenor.kls.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialLoginEmailError : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
