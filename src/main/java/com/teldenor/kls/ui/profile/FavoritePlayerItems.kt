/*
 * Adds favourite-player rows to a lazy list from the profile state: a tap opens that player's
 * route and the row's action unfollows the player by id.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class FavoritePlayerItems(
    private val uiState: State<ProfileUIState>,
    private val navController: NavController,
    private val vm: ProfileViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The state is read when this runs, and a missing resource or missing data gives no rows.
        val players = uiState.value.favoritePlayers?.data?.data ?: emptyList()
        // Keys are player ids, so they must be distinct, and all rows share one content type.
        scope.items(players, key = { it.id }, contentType = { "favorite_player" }) { player ->
            FavoriteRow(
                modifier =
                    Modifier.clickable {
                        // For id 12 this navigates to player/12.
                        navController.navigate("player/${player.id}")
                    },
                image = player.imageUrl ?: "",
                name = player.name,
                type = FavoriteRowType.Player,
            ) {
                vm.unfollowPlayer(player.id)
            }
        }
    }
}
