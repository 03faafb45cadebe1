/*
 * Builds one screen state for the player whose id comes from saved state, combining the player
 * with two statistic resources into PlayerUiState. Follow and unfollow requests pass through
 * nullable state flows: each id starts a repository call, a non-loading result clears it, and
 * success reruns the player request. The state is shared while subscribed, kept five seconds
 * after, and starts empty.
 */
package com.teldenor.kls.ui.players

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.model.Player
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PlayerViewModel @Inject constructor(state: SavedStateHandle, repo: Repository) : ViewModel() {
    /**
     * Throws IllegalStateException when the "id" argument is missing.
     */
    private val id = checkNotNull(state.get<String>("id"))

    private val followPlayer = MutableStateFlow<String?>(null)
    /**
     * flatMapLatest drops collection of an earlier request when a new id arrives; NonCancellable
     * replaces the Job in the scope given to runFlow.
     */
    private val followResult = followPlayer.filterNotNull().flatMapLatest {
        repo.followPlayer(it).runFlow(viewModelScope + NonCancellable)
    }.onEach {
        // Clearing to null lets the same id be sent again, since a StateFlow ignores an equal
        // value.
        if (it.status != Status.LOADING) followPlayer.value = null
        if (it.status == Status.SUCCESS) viewModelScope.launch { refresh() }
    }.onStart { emit(Resource.loading(null)) }

    private val unfollowPlayer = MutableStateFlow<String?>(null)
    /**
     * The loading value from onStart is needed because combine emits nothing until every source
     * has emitted once.
     */
    private val unfollowResult = unfollowPlayer.filterNotNull().flatMapLatest {
        repo.unfollowPlayer(it).runFlow(viewModelScope + NonCancellable)
    }.onEach {
        if (it.status != Status.LOADING) unfollowPlayer.value = null
        if (it.status == Status.SUCCESS) viewModelScope.launch { refresh() }
    }.onStart { emit(Resource.loading(null)) }

    private var playerRes = repo.player(id)

    // Follow/unfollow results only keep the combined flow active; the UI state holds the player and its two statistics
    val uiState = combine(
        playerRes.runFlow(viewModelScope),
        repo.playerStatistic(id, Leagues.klsId).runFlow(viewModelScope),
        repo.playerStatistic(id, Leagues.superLeagueId).runFlow(viewModelScope),
        followResult, unfollowResult
    ) { player, statistics, otherStatistics, _, _ ->
        PlayerUiState(player, statistics, otherStatistics)
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), PlayerUiState()
    )

    /**
     * A repeat of the pending id is ignored because the StateFlow value does not change.
     */
    fun followPlayer(id: String?) {
        followPlayer.value = id
    }
    fun unfollowPlayer(id: String?) {
        unfollowPlayer.value = id
    }

    fun toggleFavorite(player: Player) =
        if (player.isUserFavorite == true) unfollowPlayer(player.id) else followPlayer(player.id)

    /**
     * Called after a successful follow or unfollow, rerunning the stored player request.
     */
    private fun refresh() = playerRes.runFlow(viewModelScope, true)
}
