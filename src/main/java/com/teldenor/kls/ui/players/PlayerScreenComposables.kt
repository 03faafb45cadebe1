/*
 * Keeps fixed composable rows for the player screen: a team row, a league row chosen from a pair,
 * a row built from a match, and a fixed match row.
 */
package com.teldenor.kls.ui.players

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.teldenor.kls.R
import com.teldenor.kls.model.Match
import com.teldenor.kls.model.Statistics

import kotlin.Pair

/**
 * Composable lambdas shared by the player screen.
 */
internal object PlayerScreenComposables {
    /**
     * Uses a fixed sample string for the value, not player data.
     */
    val teamRowPreview: @Composable () -> Unit = {
        PlayerRow(
            label = R.string.team,
            text = "Team name team name name",
        )
    }

    // The first value of the pair selects the league: 0 is KLS, anything else the Super League
    val leagueRow: @Composable (Pair<Int, Statistics>) -> Unit = { pair: Pair<Int, Statistics> ->
        GameRow(
            name =
                stringResource(
                    if (pair.first == 0) R.string.kls else R.string.superLeague,
                ),
        )
    }

    /**
     * Joins the host and guest short names with a spaced dash, so SPA and JOK give SPA - JOK.
     */
    val matchRow: @Composable (Match) -> Unit = { stats: Match ->
            GameRow(
                name = "${stats.hostShortName} - ${stats.guestShortName}",
            )
    }

    val matchRowPreview: @Composable () -> Unit = {
        GameRow(
            name = "SPA - JOK",
        )
    }
}
