/*
 * Factory for the team screen's selected-tab state; each new state starts at tab 0.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object InitialTeamTabIndex : () -> MutableIntState {

    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
