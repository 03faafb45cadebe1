/*
 * Drives a profile screen by merging the signed-in user, favorite players and favorite teams from
 * the repository into one ProfileUIState, and also runs logout, account deletion and unfollow
 * actions. An unfollow request is an id written into a MutableStateFlow, which transformLatest
 * turns into the repository call. A finished result clears that id, and a successful one launches
 * a refresh of the matching favorites list. The unfollow result flows feed combine only so that
 * they stay collected while the UI observes uiState; their values are discarded.
 */
package com.teldenor.kls.ui.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.model.Player
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.resource.NetworkResource
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import retrofit2.Response

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val state: SavedStateHandle,
    internal val repo: Repository,
) : ViewModel() {

    /**
     * Holds the player id whose unfollow is pending, or null when none is pending.
     */
    private val unfollowPlayer: MutableStateFlow<String?> = MutableStateFlow(null)
    private val unfollowPlayerResult: Flow<Resource<Response<Unit>, ApiError>> = unfollowPlayer
        .filterNotNull()
        .transformLatest { id ->
            emitAll(runFlow(repo.unfollowPlayer(id), scope = viewModelScope + NonCancellable))
        }.onEach {
            // Resetting to null after a non-loading result lets the same id be sent again, since
            // MutableStateFlow ignores a value equal to its current one.
            if (it.status != Status.LOADING) unfollowPlayer.value = null
            if (it.status == Status.SUCCESS)
                viewModelScope.launch(block = RefreshFavoritePlayers(this@ProfileViewModel))
        }.onStart(EmitUnfollowPlayerLoading())

    /**
     * Team counterpart of unfollowPlayer, with the same clearing and refresh rules.
     */
    private val unfollowTeam = MutableStateFlow<String?>(null)
    private val unfollowTeamResult: Flow<Resource<Response<Unit>, ApiError>> = unfollowTeam
        .filterNotNull()
        .transformLatest { id ->
            emitAll(runFlow(repo.unfollowTeam(id), scope = viewModelScope + NonCancellable))
        }.onEach {
            if (it.status != Status.LOADING) unfollowTeam.value = null
            if (it.status == Status.SUCCESS) viewModelScope.launch(block = RefreshFavoriteTeams(this@ProfileViewModel))
        }.onStart(EmitUnfollowTeamLoading())

    /**
     * Assigned inside the uiState initializer, which runs during construction, so both are set
     * before refreshPlayers or refreshTeams can be called.
     */
    private lateinit var favoritePlayersRes: NetworkResource<DataList<Player>>
    private lateinit var favoriteTeamsRes: NetworkResource<DataList<Team>>

    /**
     * combine waits for a value from each of its five sources, and filterNotNull drops the initial
     * null, so the unfollow flows emit before any request only through their onStart action.
     */
    val uiState: StateFlow<ProfileUIState> = combine(
        runFlow(repo.user, viewModelScope),
        runFlow(repo.favoritePlayers().also { favoritePlayersRes = it }, viewModelScope),
        runFlow(repo.favoriteTeams().also { favoriteTeamsRes = it }, viewModelScope),
        unfollowPlayerResult,
        unfollowTeamResult,
    ) { user, favoritePlayers, favoriteTeams, _, _ ->
        ProfileUIState(
            profile = user,
            favoritePlayers = favoritePlayers,
            favoriteTeams = favoriteTeams,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = ProfileUIState()
    )

    fun logout() {
        (viewModelScope + NonCancellable).launch {
            repo.logout()
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            runFlow(repo.deleteAccount(), viewModelScope).collect {
                // Logout happens only after deletion reports success; loading and error results
                // are ignored.
                if (it.status == Status.SUCCESS) repo.logout()
            }
        }
    }

    internal fun refreshPlayers(): StateFlow<Resource<DataList<Player>, ApiError>?> = runFlow(
        sourceStateFlow = favoritePlayersRes,
        scope = viewModelScope,
        retry = true,
    )

    internal fun refreshTeams(): StateFlow<Resource<DataList<Team>, ApiError>?> = runFlow(
        sourceStateFlow = favoriteTeamsRes,
        scope = viewModelScope,
        retry = true,
    )

    /**
     * A new id makes transformLatest stop collecting the earlier request's results.
     */
    fun unfollowPlayer(id: String) {
        unfollowPlayer.value = id
    }

    fun unfollowTeam(id: String) {
        unfollowTeam.value = id
    }
}
