package com.teldenor.kls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object InitialIsFavoriteState : () -> MutableState<Boolean?> {

    override fun invoke(): MutableState<Boolean?> {
        return mutableStateOf(null)
    }
}
