/*
 * Each call returns a new mutable int state holding zero, so no two callers share one.
 */
package com.teldenor.kls.ui.scores

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object ScoresRoundIndexKlsInit : () -> MutableIntState {

    override operator fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
