/*
 * Each call returns a new mutable state holding an empty forgot-password email string.
 */
package com.teldenor.kls.ui.reset_password

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialForgotPasswordEmail : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
