/*
 * Shows one team's lineup at a time in a scrolling column. A team selector switches between host
 * and guest by name. The chosen list is split into starters and substitutes, each shown under a
 * header in a three-column grid. Tapping a player passes that player's id to onPlayerClick.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.teldenor.kls.R
import com.teldenor.kls.model.Player
import com.teldenor.kls.ui.components.NoData
import com.teldenor.kls.ui.components.NonLazyGrid
import com.teldenor.kls.ui.components.PlayerItem
import com.teldenor.kls.ui.scores.match_details.TeamSelector

@Composable
fun LineupTab(
    hostName: String,
    guestName: String,
    lineupHost: List<Player>?,
    lineupGuest: List<Player>?,
    onPlayerClick: (id: String) -> Unit,
) {

    // Holds the chosen team's display name and starts on the host. rememberSaveable keeps the
    // choice across recomposition and configuration changes.
    var selectedTeam by rememberSaveable {
        mutableStateOf(hostName)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(Modifier.height(30.dp))

        TeamSelector(
            Modifier,
            selectedTeam,
            listOf(hostName, guestName)
        ) {
            // Writing the picked name recomposes the tab, which derives the lineups again from the
            // new selection.
            selectedTeam = it
        }

        Spacer(Modifier.height(30.dp))

        // Any name other than hostName selects the guest lineup.
        val team =
            if (selectedTeam == hostName)
                lineupHost
            else
                lineupGuest

        // Only starter == true counts as a starter, so for starter values [true, false, null] one
        // player is a starter.
        val startPlayers = team?.filter { it.starter == true }

        val changePlayers =
            if (selectedTeam == hostName)
                lineupHost
            else
                lineupGuest

        // Substitutes need starter exactly false, so a player whose starter is null appears in
        // neither grid.
        val valueAlt = changePlayers?.filter { it.starter == false }

        // The empty state depends on starters alone, so substitutes are hidden when a lineup has
        // none.
        if (startPlayers.isNullOrEmpty()) {

            NoData(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 40.dp)
            )
        } else {

            BlueHeader(text = stringResource(id = R.string.start_lineup).uppercase())

            Spacer(Modifier.height(20.dp))

            PlayerGrid(
                players = startPlayers,
                onPlayerClick = onPlayerClick
            )

            Spacer(Modifier.height(20.dp))

            BlueHeader(text = stringResource(id = R.string.change_lineup).uppercase())

            Spacer(Modifier.height(20.dp))

            // A null or empty substitute list draws no grid, but its header still shows.
            PlayerGrid(
                players = valueAlt,
                onPlayerClick = onPlayerClick
            )
        }


    }
}


/**
 * Draws nothing for a null or empty list. Otherwise it lays the players out in three columns
 * inside a rounded surface card.
 */
@Composable
fun PlayerGrid(
    players: List<Player>?,
    onPlayerClick: (id: String) -> Unit
) {

    if (players.isNullOrEmpty().not())
        players?.let {

            // Padding placed after background insets the items inside the card, while the earlier
            // 16dp padding sets the card's side margins.
            NonLazyGrid(
                columns = 3,
                itemCount = players.size,
                modifier = Modifier
                    .shadow(12.dp)
                    .padding(horizontal = 16.dp)
                    .background(
                        MaterialTheme.colorScheme.surface,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.dp, vertical = 16.dp)
            ) { index ->
                PlayerItem(it[index]) {

                    // The id comes from the same index as the item being drawn.
                    onPlayerClick(players[index].id)
                }
            }
        }
}
