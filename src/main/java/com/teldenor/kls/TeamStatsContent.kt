/*
 * Shows the team statistics screen with the inner padding and a title setter that writes into
 * titleState. The setter is remembered per titleState so its identity stays stable, and the back
 * stack entry is not read.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.teldenor.kls.ui.stats.TeamStatisticsScreen

class TeamStatsContent(
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        TeamStatisticsScreen(
            innerPadding,
            remember(titleState) { { newTitle: String -> titleState.value = newTitle } },
        )
    }
}
