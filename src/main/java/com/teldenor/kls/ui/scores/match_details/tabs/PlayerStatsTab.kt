/*
 * Shows player statistics for one team at a time. A team selector switches between host and guest.
 * When the chosen team has statistics, each entry is turned into table cells grouped under the
 * headers from the stats string array, and MyTable draws them next to that team's player list.
 * When it has none, NoData is shown instead. PlayerItemStats draws one player's avatar and name in
 * a row, and BlueHeader draws a full-width coloured title strip.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Statistics
import com.teldenor.kls.ui.components.MyTable
import com.teldenor.kls.ui.components.NoData
import com.teldenor.kls.ui.scores.match_details.TeamSelector

@Composable
fun PlayerStatsTab(
    hostName: String,
    guestName: String,
    playerStatsHost: List<Statistics>?,
    playerStatsGuest: List<Statistics>?,
) {
    // The selection starts as the host name and survives recreation through rememberSaveable.
    // Teams are compared by name string, so if the two names are equal every check below matches
    // the host first and the guest data is never shown.
    var selectedTeam by rememberSaveable { mutableStateOf(hostName) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The list order fixes the selector order: host first, then guest.
        val teams = listOf(hostName, guestName)
        TeamSelector(selectedTeam = selectedTeam, teams = teams) { selectedTeam = it }
        Spacer(modifier = Modifier.height(20.dp))
        // Only the selected team's own list counts here. For example, if the host is selected and
        // its list is empty, NoData is shown even when the guest list has entries.
        if ((selectedTeam == hostName && !playerStatsHost.isNullOrEmpty())
            || (selectedTeam == guestName && !playerStatsGuest.isNullOrEmpty())
        ) {
            // The indices 0 to 15 used below require this array to hold at least sixteen entries.
            // Each entry is both a column header and a map key, so two equal header strings would
            // put two columns' values into one list.
            val playerStats = stringArrayResource(id = R.array.stats)
            // The nth value in each list belongs to the nth Statistics entry of the source list.
            val hostPlayersStats = mutableMapOf<String, MutableList<Any?>>()
            val guestPlayersStats = mutableMapOf<String, MutableList<Any?>>()
            // The empty lists must exist before the fills below, because the ?.add calls skip a
            // missing key without any error.
            playerStats.forEach {
                hostPlayersStats[it] = mutableListOf()
                guestPlayersStats[it] = mutableListOf()
            }
            // Both maps are filled on every composition, whichever team is selected. Paired fields
            // are joined as "first/second", for example 3 made of 5 tries gives "3/5", and a null
            // field inside a template prints as "null". Field goal percentage, assists and minutes
            // fall back to an empty string when null, while the other single values are added as
            // they are.
            playerStatsHost?.forEach {
                hostPlayersStats[playerStats[0]]?.add(it.index)
                hostPlayersStats[playerStats[1]]?.add(it.totalPoints)
                hostPlayersStats[playerStats[2]]?.add("${it.onePointSuccess}/${it.onePointAttempts}")
                hostPlayersStats[playerStats[3]]?.add(it.onePointPercentage)
                hostPlayersStats[playerStats[4]]?.add("${it.twoPointsSuccess}/${it.twoPointsAttempts}")
                hostPlayersStats[playerStats[5]]?.add(it.twoPointsPercentage)
                hostPlayersStats[playerStats[6]]?.add("${it.threePointsSuccess}/${it.threePointsAttempts}")
                hostPlayersStats[playerStats[7]]?.add(it.threePointsPercentage)
                hostPlayersStats[playerStats[8]]?.add("${it.fieldGoalSuccess}/${it.fieldGoalAttempts}")
                hostPlayersStats[playerStats[9]]?.add(it.fieldGoalPercentage ?: "")
                hostPlayersStats[playerStats[10]]?.add("${it.offensiveRebounds}/${it.defensiveRebounds}")
                hostPlayersStats[playerStats[11]]?.add("${it.steals}/${it.turnovers}")
                hostPlayersStats[playerStats[12]]?.add(it.assists ?: "")
                hostPlayersStats[playerStats[13]]?.add("${it.blocksMade}/${it.blocksReceived}")
                hostPlayersStats[playerStats[14]]?.add("${it.personalFoulsMade}/${it.personalFoulsReceived}")
                hostPlayersStats[playerStats[15]]?.add(it.minutes ?: "")
            }
            // This block follows the same sixteen indices as the host block. Adding or reordering
            // a column means changing both blocks and the string array together.
            playerStatsGuest?.forEach {
                guestPlayersStats[playerStats[0]]?.add(it.index)
                guestPlayersStats[playerStats[1]]?.add(it.totalPoints)
                guestPlayersStats[playerStats[2]]?.add("${it.onePointSuccess}/${it.onePointAttempts}")
                guestPlayersStats[playerStats[3]]?.add(it.onePointPercentage)
                guestPlayersStats[playerStats[4]]?.add("${it.twoPointsSuccess}/${it.twoPointsAttempts}")
                guestPlayersStats[playerStats[5]]?.add(it.twoPointsPercentage)
                guestPlayersStats[playerStats[6]]?.add("${it.threePointsSuccess}/${it.threePointsAttempts}")
                guestPlayersStats[playerStats[7]]?.add(it.threePointsPercentage)
                guestPlayersStats[playerStats[8]]?.add("${it.fieldGoalSuccess}/${it.fieldGoalAttempts}")
                guestPlayersStats[playerStats[9]]?.add(it.fieldGoalPercentage ?: "")
                guestPlayersStats[playerStats[10]]?.add("${it.offensiveRebounds}/${it.defensiveRebounds}")
                guestPlayersStats[playerStats[11]]?.add("${it.steals}/${it.turnovers}")
                guestPlayersStats[playerStats[12]]?.add(it.assists ?: "")
                guestPlayersStats[playerStats[13]]?.add("${it.blocksMade}/${it.blocksReceived}")
                guestPlayersStats[playerStats[14]]?.add("${it.personalFoulsMade}/${it.personalFoulsReceived}")
                guestPlayersStats[playerStats[15]]?.add(it.minutes ?: "")
            }
            // The player list and headersWithData are chosen by the same selectedTeam test, so the
            // rows and the columns always come from one team. The empty-list fallback is never
            // reached, because the guard above already rules out null for the selected team.
            MyTable(
                modifier = Modifier,
                listItems = (if (selectedTeam == hostName) playerStatsHost else playerStatsGuest) ?: listOf(),
                headers = playerStats.toList(),
                cellContent = PlayerStatsTabComposables.playerCell,
                firstHeader = stringResource(id = R.string.name),
                columnPadding = 10.dp,
                headersWithData = if (selectedTeam == hostName) hostPlayersStats else guestPlayersStats,
                headerStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.surface,
                    textAlign = TextAlign.Start
                ),
                firstColumnWidth = 190.dp,
                headerTextPadding = PaddingValues(start = 16.dp)
            )
        } else {
            NoData(modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
fun PlayerItemStats(
    modifier: Modifier = Modifier,
    player: Statistics,
    rowHeight: Dp = 50.dp
) {
    // The row has a fixed height, 50dp by default. Its content is vertically centred and starts
    // after a 16dp inset.
    Row(
        modifier = modifier
            .height(rowHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))

        // The avatar is a 33dp circle. Clip comes before background, so the surface colour fills
        // only the circle and shows behind an image that is still loading or transparent.
        AsyncImage(
            model = player.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .shadow(
                    elevation = 4.dp, shape = CircleShape
                )
                .size(33.dp)
                .clip(shape = CircleShape)
                .background(color = MaterialTheme.colorScheme.surface)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // When the name is null, the row holds only the avatar and the spacer.
        if (player.name != null) {
            // A long name wraps onto at most two lines within the row's height.
            Text(
                text = player.name,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
    }
}

@Composable
fun BlueHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    // Background is applied before padding, so the coloured strip spans the full width while the
    // text is inset by 20dp.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.primary)
            .padding(start = 20.dp),
        style = MaterialTheme.typography.titleSmall.copy(
            color = MaterialTheme.colorScheme.surface,
            textAlign = TextAlign.Start
        )
    )
}
