/*
 * Builds the screen state for one team, whose id is read from saved state as "teamId". Team
 * details, coaching staff and players each come from runFlow and are merged into uiState. Follow
 * and unfollow requests start when an id is written to a trigger. Each trigger is cleared once its
 * call stops loading, and a successful call invokes refresh.
 */
package com.teldenor.kls.ui.team

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.Data
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.resource.NetworkResource
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TeamViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository,
) : ViewModel() {


    private val followTeam = MutableStateFlow<String?>(null)
    /**
     * The trigger is reset to null once a call is no longer loading, because a StateFlow drops a
     * value equal to its current one, and this lets the same id fire again. onStart gives combine
     * a first value before any follow happens.
     */
    private val followResult = followTeam.filterNotNull()
        .flatMapLatest { runFlow(repo.followTeam(it), viewModelScope + NonCancellable) }
        .onEach {
            if (it.status != Status.LOADING) followTeam.value = null
            if (it.status == Status.SUCCESS) viewModelScope.launch {
                refresh()
            }
        }
        .onStart { emit(Resource.loading(null)) }

    private val unfollowTeam = MutableStateFlow<String?>(null)
    /**
     * Mirrors followResult for unfollow requests, with its own trigger.
     */
    private val unfollowResult = unfollowTeam.filterNotNull()
        .flatMapLatest { runFlow(repo.unfollowTeam(it), viewModelScope + NonCancellable) }
        .onEach {
            if (it.status != Status.LOADING) unfollowTeam.value = null
            if (it.status == Status.SUCCESS) viewModelScope.launch {
                refresh()
            }
        }
        .onStart { emit(Resource.loading(null)) }

    /**
     * A null id is dropped by filterNotNull, so it starts no request.
     */
    fun followTeam(id: String?) {
        followTeam.value = id
    }

    fun unfollowTeam(id: String?) {
        unfollowTeam.value = id
    }


    /**
     * checkNotNull throws IllegalStateException at construction if "teamId" is missing.
     */
    private var teamRes: NetworkResource<Data<Team>> = repo.team(checkNotNull(state.get<String>("teamId")))
    private fun refresh() = runFlow(teamRes, viewModelScope, true)

    private val team = runFlow(teamRes, viewModelScope)


    private val coaches =
        runFlow(repo.coachingStaff(checkNotNull(state.get<String>("teamId"))), viewModelScope)


    private val players = runFlow(repo.teamPlayers(checkNotNull(state.get<String>("teamId"))), viewModelScope)


    /**
     * The follow and unfollow results are unused in the state, but they are combined so their
     * pipelines get collected. combine emits only after all five flows have emitted.
     */
    val uiState: StateFlow<TeamUIState> =
        combine(team, coaches, players, followResult, unfollowResult) { res1, res2, res3, _, _ ->
            TeamUIState(res1, res2, res3)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            TeamUIState(),
        )
}
