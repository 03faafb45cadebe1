/*
 * Factory returning a new integer state set to 0; each call gives an independent state.
 */
package com.teldenor.kls.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object InitialStoryImageIndex : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
