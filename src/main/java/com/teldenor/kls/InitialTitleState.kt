package com.teldenor.kls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialTitleState : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
