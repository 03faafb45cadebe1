/*
 * Composes the favourite-team row at an index of the given list. A tap navigates to the team's
 * route and the row action unfollows the team by id.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.teldenor.kls.model.Team

class FavoriteTeamItem(
    private val teams: List<Team>,
    private val navController: NavController,
    private val vm: ProfileViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must fall within teams, or this throws.
        val team = teams[index]
        FavoriteRow(
            modifier =
                Modifier.clickable {
                    // For id 7 and name Spartak the route is team/7/Spartak.
                    navController.navigate("team/${team.id}/${team.name}")
                },
            image = team.logoUrl ?: "",
            name = team.name,
            type = FavoriteRowType.Team,
        ) {
            vm.unfollowTeam(team.id)
        }
    }
}
