package com.teldenor.kls.ui.stats

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TeamStatisticsViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository
) : ViewModel() {

    val uiState: StateFlow<TeamStatsUIState> = combine(
        repo.teamsStatistics("42d29191-6c51-4bf6-a8b0-2bd6a2c1d3f2").runFlow(viewModelScope),
        repo.teamsStatistics("0fa638ec-fa22-4a9b-abd7-a07cd6f9a69c").runFlow(viewModelScope),
        ::TeamStatsUIState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = TeamStatsUIState()
    )
}
