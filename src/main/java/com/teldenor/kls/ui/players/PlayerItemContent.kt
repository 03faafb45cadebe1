/*
 * Shows the item at a position as a full-width row that navigates to that player's route when
 * tapped.
 */
package com.teldenor.kls.ui.players

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.teldenor.kls.model.Player

@Composable
fun PlayerItemContent(index: Int, items: List<Player>, navController: NavController) {
    // The index must lie within items, or this throws.
    val player = items[index]
    PlayerItemHorizontal(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navController.navigate("player/${player.id}") },
        player = player
    )
}
