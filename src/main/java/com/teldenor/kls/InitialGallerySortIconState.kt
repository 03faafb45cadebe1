package com.teldenor.kls

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object InitialGallerySortIconState : () -> MutableIntState {

    override fun invoke(): MutableIntState {
        return mutableIntStateOf(R.drawable.sort_alphabetical)
    }
}
