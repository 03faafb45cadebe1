/*
 * A click handler for one Match that builds a match-details route from the match and the selected
 * tab, then navigates to it.
 */
package com.teldenor.kls.ui.scores

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import com.teldenor.kls.model.Match
import com.teldenor.kls.repository.Leagues

internal class ScoresScreenMatchClick(
    private val navController: NavController,
    private val match: Match,
    private val tabIndex: MutableIntState
) : () -> Unit {

    /**
     * The tab is read when the row is tapped, not when this handler is built.
     */
    override operator fun invoke() {
        val matchId = match.id
        // Competition id of the selected tab
        val code =
            if (tabIndex.intValue == 0) Leagues.klsId else Leagues.superLeagueId
        // The season segment is filled from the match date.
        val season = match.date
        val round = match.round
        navController.navigate(route = "match_details/$matchId/$code/$season/$round")
    }
}
