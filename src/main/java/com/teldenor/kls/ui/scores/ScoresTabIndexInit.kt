/*
 * Each call returns a new mutable int state starting at 0. Index 0 is the tab that
 * ScoresScreenMatchClick maps to its first id.
 */
package com.teldenor.kls.ui.scores

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object ScoresTabIndexInit : () -> MutableIntState {

    override operator fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
