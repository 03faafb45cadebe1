/*
 * Builds the match-details screen state from four navigation arguments and several repository
 * flows. The match and component flows are combined, and each new pair restarts the work in
 * transformLatest. Once the match load reports success, the state comes from statistics, lineups
 * and player stats for the host and guest teams. Otherwise the state comes from
 * MatchUIStateFlow(match). The result is held as a StateFlow that starts from an empty
 * MatchUIState().
 */
package com.teldenor.kls.ui.scores.match_details

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class MatchViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository,
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException during construction if this or any of the next
     * three saved-state arguments is missing.
     */
    @VisibleForTesting internal val matchId = checkNotNull(state.get<String>("id"))
    @VisibleForTesting internal val leagueId = checkNotNull(state.get<String>("league"))
    @VisibleForTesting internal val date = checkNotNull(state.get<String>("date"))
    @VisibleForTesting internal val round = checkNotNull(state.get<String>("round"))

    @VisibleForTesting
    internal val match = repo.match(matchId, leagueId)
        .runFlow(viewModelScope)
        .map { it.copy(data = it.data) }
    private val components = repo.getComponents()
        .runFlow(viewModelScope)
        .map { it.copy(data = it.data) }

    /**
     * WhileSubscribed(5000) keeps the upstream flows running for five seconds after the last
     * collector leaves, so a quick resubscription does not restart the repository flows.
     */
    val uiState = combine(
        match,
        components,
    )
    { match, components ->
        match to components
    }.transformLatest {
        // Lineups and player stats need the host and guest ids, which only a successful match load
        // supplies; a null id still becomes an empty string through orEmpty.
        if (it.first.status == Status.SUCCESS) {
            // combine emits only after all five flows have produced a value. The league name is
            // null when no league matches leagueId. Instant.parse throws on a non-ISO instant
            // date, and round is null when it is not an integer.
            emitAll(
                combine(
                    repo.matchStatistics(matchId, leagueId).runFlow(viewModelScope),
                    repo.matchLineups(
                        matchId = matchId,
                        teamId = it.first.data?.data?.hostId.orEmpty(),
                        leagueId = leagueId,
                    ).runFlow(viewModelScope),
                    repo.matchLineups(
                        matchId = matchId,
                        teamId = it.first.data?.data?.guestId.orEmpty(),
                        leagueId = leagueId,
                    ).runFlow(viewModelScope),
                    repo.matchPlayerStats(
                        matchId = matchId,
                        teamId = it.first.data?.data?.hostId.orEmpty(),
                        leagueId = leagueId,
                    ).runFlow(viewModelScope),
                    repo.matchPlayerStats(
                        matchId = matchId,
                        teamId = it.first.data?.data?.guestId.orEmpty(),
                        leagueId = leagueId,
                    ).runFlow(viewModelScope),
                ) { s, hl, gl, hps, gps ->
                    MatchUIState(
                        match = it.first,
                        statistics = s,
                        lineupHost = hl,
                        lineupGuest = gl,
                        playerStatsHost = hps,
                        playerStatsGuest = gps,
                        league = it.second.data?.leagues
                            ?.firstOrNull { it.id == leagueId }?.name,
                        date = Instant.parse(date),
                        round = round.toIntOrNull()
                    )
                }
            )
        } else emitAll(MatchUIStateFlow(match))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = MatchUIState(),
    )
}
