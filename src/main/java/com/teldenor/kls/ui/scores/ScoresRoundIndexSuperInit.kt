/*
 * Each call returns a new mutable int state holding zero, so callers never share an instance.
 */
package com.teldenor.kls.ui.scores

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object ScoresRoundIndexSuperInit : () -> MutableIntState {

    override operator fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
