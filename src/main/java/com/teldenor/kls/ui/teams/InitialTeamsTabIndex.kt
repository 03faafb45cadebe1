/*
 * Factory for the teams screen's tab index state; every call creates a new state at 0.
 */
package com.teldenor.kls.ui.teams

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object InitialTeamsTabIndex : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
