/*
 * Keeps the players screen state in one StateFlow, filled by three coroutines started at
 * construction that load players and two team lists. Each load collects a repository flow and
 * copies every emitted resource into its own field of the state. applyFilter and search first
 * store the new filter or query, then rerun the player load in place of the one before, which reads
 * them back from the state to build its request. loadNext reuses the current player pager.
 */
package com.teldenor.kls.ui.players

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.model.Player
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.PagingData
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.resource.PagingNetworkResource
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PlayersViewModel @Inject constructor(
        private val state: SavedStateHandle,
        private val repo: Repository
) : ViewModel() {

    /**
     * update applies each copy atomically, so the concurrent collectors each change only their own
     * field without overwriting the others.
     */
    private val _uiState = MutableStateFlow(PlayersUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * getPlayers reassigns this on every call, and loadNext reads it, so loadNext must not run
     * before the first assignment, because reading an unset lateinit property throws.
     */
    private lateinit var playersPager : PagingNetworkResource<PagingData<Player>>

    // The collector of the latest player load; a new filter or query cancels it.
    private var playersJob: Job? = null

    init {
        playersJob = viewModelScope.launch {
            getPlayers()
        }

        viewModelScope.launch {
            getTeamsKls()
        }

        viewModelScope.launch {
            getTeamsSuper()
        }
    }

    private suspend fun getPlayers() {
        playersPager = repo.players(
                // a single selected team is sent twice
                (uiState.value.selectedTeams?.takeIf { it.size == 1 }?.let {
                    uiState.value.selectedTeams!! + uiState.value.selectedTeams!!
                } ?: uiState.value.selectedTeams)?.map { it.id },
                uiState.value.name
        )

        playersPager.runFlow(viewModelScope).collect { resource ->
            _uiState.update {
                it.copy(playersResource = resource)
            }
        }
    }

    private suspend fun getTeamsSuper() {
        repo.teams(Leagues.superLeagueId).runFlow(viewModelScope)
            .collect { resource ->
                _uiState.update {
                    it.copy(teamsSuperLeague = resource)
                }
            }
    }

    private suspend fun getTeamsKls() {
        repo.teams(Leagues.klsId).runFlow(viewModelScope)
            .collect { resource ->
                _uiState.update {
                    it.copy(teamsKls = resource)
                }
            }
    }

    fun applyFilter(teams: List<Team>) {
        _uiState.update { it.copy(selectedTeams = teams) }
        playersJob?.cancel()
        playersJob = viewModelScope.launch {
            getPlayers()
        }
    }

    fun search(query: String?) {
        _uiState.update { it.copy(name = query) }
        playersJob?.cancel()
        playersJob = viewModelScope.launch {
            getPlayers()
        }
    }

    fun loadNext() = playersPager.runFlow(viewModelScope)
}
