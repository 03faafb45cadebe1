/*
 * Factory for the team statistics tab index state; every new state starts at tab 0.
 */
package com.teldenor.kls.ui.stats

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object InitialTeamStatisticsTabIndex : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
