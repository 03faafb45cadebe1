package com.teldenor.kls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialShareUrlState : () -> MutableState<String?> {

    override fun invoke(): MutableState<String?> {
        return mutableStateOf(null)
    }
}
