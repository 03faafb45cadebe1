/*
 * Adds favourite-team rows by count. The key and content-type adapters index into the same teams
 * list that each row reads, so they share one fixed list.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController

internal class FavoriteTeamItems(
    private val uiState: State<ProfileUIState>,
    private val navController: NavController,
    private val vm: ProfileViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Favourite teams, or an empty list while none are loaded
        val teams = uiState.value.favoriteTeams?.data?.data ?: emptyList()
        // Key, content type and row content all look up the same position, so for each index they
        // describe the same team.
        lazyColumn.items(
            count = teams.size,
            key = FavoriteTeamsKey(
                FavoriteTeamKey,
                teams
            ),
            contentType = FavoriteTeamsContentType(
                FavoriteTeamContentType,
                teams
            ),
            itemContent = { FavoriteTeamItem(teams, navController, vm)(this, it) }
        )
    }
}
