/*
 * Item content for a lazy team list. It draws the team at the given index, and a click navigates
 * to a route such as team/7/Lake Stars, built from the clicked item's id and name.
 */
package com.teldenor.kls.ui.teams

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.teldenor.kls.model.Team

class TeamsItem(
    private val items: List<Team>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val team = items[index]
        // Opens the team details screen for the clicked team.
        TeamItem(team = team) { teamItem ->
            navController.navigate("team/" + teamItem.id + "/" + teamItem.name)
        }
    }
}
