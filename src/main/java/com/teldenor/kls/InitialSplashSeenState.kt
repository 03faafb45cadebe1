package com.teldenor.kls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialSplashSeenState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
