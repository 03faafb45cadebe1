package com.teldenor.kls

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object KlsActivityContentGallerySortIconClosure1x2 : () -> MutableIntState {

    override fun invoke(): MutableIntState {
        return mutableIntStateOf(R.drawable.sort_alphabetical)
    }
}
