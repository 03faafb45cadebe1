/*
 * Builds the teams screen state from two paged team requests, one per league, created from the
 * repository when the view model is constructed. Each pager is run with runFlow in viewModelScope,
 * and combine merges both result streams into one TeamsUIState.
 */
package com.teldenor.kls.ui.teams

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.PagingData
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.resource.PagingNetworkResource
import com.teldenor.kls.runFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamsViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository
) : ViewModel() {

    private var superPager: PagingNetworkResource<PagingData<Team>> =
        repo.teams(Leagues.superLeagueId)

    private var klsPager: PagingNetworkResource<PagingData<Team>> =
        repo.teams(Leagues.klsId)

    /**
     * combine emits only after both flows have each emitted once, so until then uiState holds the
     * empty initial state; upstream collection stops five seconds after the last subscriber
     * leaves.
     */
    val uiState = combine(
        runFlow(superPager, viewModelScope),
        runFlow(klsPager, viewModelScope)
    ) { superTeams, klsTeams ->
        TeamsUIState(
            teamsSuperLeague = superTeams,
            teamsKls = klsTeams
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = TeamsUIState()
    )

    /**
     * Each call runs runFlow again on the same pager instance that uiState uses.
     */
    fun loadMoreKls() = runFlow(klsPager, viewModelScope)
    fun loadMoreSuper() = runFlow(superPager, viewModelScope)
}
