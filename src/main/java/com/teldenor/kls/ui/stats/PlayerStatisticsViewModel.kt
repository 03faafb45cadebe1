/*
 * Merges two leagues' player statistics queries into one PlayerStatsUIState and holds the latest
 * value in a StateFlow for the screen.
 */
package com.teldenor.kls.ui.stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PlayerStatisticsViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository
) : ViewModel() {

    /**
     * Both league flows must emit before combine yields, so collectors first get the all-null
     * initial state; the first flow fills statisticsKls and the second fills statisticsSuper. The
     * upstream stops five seconds after the last collector leaves.
     */
    val uiState: StateFlow<PlayerStatsUIState> = combine(
        repo.playersStatistics(Leagues.klsId).runFlow(viewModelScope),
        repo.playersStatistics(Leagues.superLeagueId).runFlow(viewModelScope),
        ::PlayerStatsUIState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = PlayerStatsUIState()
    )
}
