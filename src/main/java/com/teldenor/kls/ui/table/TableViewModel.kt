package com.teldenor.kls.ui.table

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

/**
 * Combines two repository tables into a single state that the UI collects.
 */
@HiltViewModel
class TableViewModel @Inject constructor(
    private val state: SavedStateHandle,
    repo: Repository
) : ViewModel() {


    /**
     * Emits only after both table flows have each emitted once, then again on any later emission
     * from either. The sharing stays active for 5000 ms after the last collector leaves, and
     * TableUIState() is the value until the first combine.
     */
    val uiState: StateFlow<TableUIState> =
        combine(
            repo.table("0fa638ec-fa22-4a9b-abd7-a07cd6f9a69c")
                .runFlow(viewModelScope),
            repo.table("42d29191-6c51-4bf6-a8b0-2bd6a2c1d3f2")
                .runFlow(viewModelScope)
        ) { table, meta ->
            // The second table's resource goes into the first slot of the state
            TableUIState(meta, table)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TableUIState())
}
