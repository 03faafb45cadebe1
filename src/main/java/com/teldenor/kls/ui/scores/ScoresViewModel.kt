/*
 * Builds the scores screen state from two selectable round numbers, one for each fixed id. Each
 * selection is combined with that id's played matches and last round from the repository.
 * Selecting a round writes a state flow, and that write restarts the repository queries for the
 * new pair.
 */
package com.teldenor.kls.ui.scores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class ScoresViewModel @Inject constructor(
    repo: Repository
) : ViewModel() {

    /**
     * Both selected rounds start at 1. MutableStateFlow ignores a write equal to the current
     * value, so reselecting the same round starts no reload.
     */
    private val roundKLS = MutableStateFlow(1)
    private val roundSuper = MutableStateFlow(1)

    /**
     * transformLatest cancels the previous inner combine whenever either round changes, so results
     * for an old pair never overwrite the new one. Inside the lambda, the round names hold
     * lastRound results rather than the selection, and the lambda's argument order follows the
     * four flows. The upstream stays active for five seconds after the last collector leaves.
     */
    val uiState: StateFlow<ScoresUIState> =
        combine(roundKLS, roundSuper) { kls: Int, supr: Int -> kls to supr }
            .transformLatest { (roundKls, roundSuper) ->
                emitAll(
                    combine(
                        repo.playedMatches(Leagues.superLeagueId, roundSuper)
                            .runFlow(viewModelScope),
                        repo.playedMatches(Leagues.klsId, roundKls)
                            .runFlow(viewModelScope),
                        repo.lastRound(Leagues.superLeagueId)
                            .runFlow(viewModelScope),
                        repo.lastRound(Leagues.klsId)
                            .runFlow(viewModelScope)
                    ) { matchesSuper, matchesKls, roundSuper, roundKls ->
                        ScoresUIState(
                            matchesKls = matchesKls,
                            matchesSuperLeague = matchesSuper,
                            roundKls = roundKls,
                            roundSuperLeague = roundSuper
                        )
                    },
                )
            }
            .stateIn(
                scope = viewModelScope,
                initialValue = ScoresUIState(),
                started = SharingStarted.WhileSubscribed(5000)
            )

    fun selectKlsRound(round: Int) {
        roundKLS.value = round
    }

    fun selectSuperRound(round: Int) {
        roundSuper.value = round
    }
}
