/*
 * Builds one screen state from two league tables fetched through the repository and exposes it as
 * a StateFlow that keeps collecting for five seconds after the last subscriber leaves.
 */
package com.teldenor.kls.ui.table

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
class TableViewModel @Inject constructor(
    private val state: SavedStateHandle,
    repo: Repository
) : ViewModel() {


    /**
     * Collectors see the default TableUIState() until both tables have emitted once, because
     * combine waits for a first value from each flow. After that, any new emission from either
     * table rebuilds the state from the latest values of both.
     */
    val uiState: StateFlow<TableUIState> =
        combine(
            repo.table(Leagues.superLeagueId)
                .runFlow(viewModelScope),
            repo.table(Leagues.klsId)
                .runFlow(viewModelScope)
        ) { table, meta ->
            // The second table's resource goes into the first slot of the state
            TableUIState(meta, table)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TableUIState())
}
