/*
 * Shows team statistics for two competitions as a tabbed table, with the screen title set from a
 * string resource. The view model's uiState supplies one list per competition, and a missing list
 * is treated as empty. For each list the screen builds a map from header label to one column of
 * cell values, with teams in list order. The selected tab decides which list and which column map
 * go to MyTable, and each team's rank in its row is its position in that same list.
 */
package com.teldenor.kls.ui.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.ui.components.MyTable
import com.teldenor.kls.ui.components.TeamRow

@Composable
fun TeamStatisticsScreen(
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    model: TeamStatisticsViewModel = hiltViewModel()
) {

    val ctx = stringArrayResource(id = R.array.stats_2)
    val state = model.uiState.collectAsState()

    val context = LocalContext.current
    // Keyed on Unit, so the title is set once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        changeTitle(context.getString(R.string.stats_team).uppercase())
    })

    val tabs = listOf(
        stringResource(id = R.string.kls),
        stringResource(id = R.string.superLeague)
    )

    // Saved with rememberSaveable, so the chosen tab survives configuration changes and process
    // recreation.
    var tabIndex by rememberSaveable(init = InitialTeamStatisticsTabIndex)

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        KlsTabRow(selectedTabIndex = tabIndex, tabs) {
            tabIndex = it
        }

        // A null anywhere in the chain yields an empty list, so the table then shows headers with
        // no teams.
        val resulKLS = state.value.statisticsKls?.data?.data ?: listOf()
        val resTempTABLE1 = state.value.statisticsSuper?.data?.data ?: listOf()


        // LinkedHashMap keeps insertion order, so columns appear in the order of the stats_2
        // header array. Both maps are rebuilt on every recomposition.
        val map1 = LinkedHashMap<String, MutableList<Any?>>()
        val map2 = LinkedHashMap<String, MutableList<Any?>>()

        //create map with keys from arrays
        ctx.forEach {
            map1[it] = arrayListOf()
            map2[it] = arrayListOf()
        }

        // Each team adds exactly one value to each of the 15 columns, so index i in every column
        // list belongs to the i-th team of resulKLS.
        resulKLS.forEach {
            map1[ctx[0]]?.add(it.index)
            map1[ctx[1]]?.add(it.totalPoints)
            map1[ctx[2]]?.add("${it.onePointSuccess}/${it.onePointAttempts}")
            map1[ctx[3]]?.add(it.onePointPercentage)
            map1[ctx[4]]?.add("${it.twoPointsSuccess}/${it.twoPointsAttempts}")
            map1[ctx[5]]?.add(it.twoPointsPercentage)
            map1[ctx[6]]?.add("${it.threePointsSuccess}/${it.threePointsAttempts}")
            map1[ctx[7]]?.add(it.threePointsPercentage)
            map1[ctx[8]]?.add("${it.fieldGoalSuccess}/${it.fieldGoalAttempts}")
            map1[ctx[9]]?.add(it.fieldGoalPercentage ?: "")
            // Cell reads offensive/defensive/total, so "7" and "12" give "7/12/19". A null
            // defensive value counts as 0 in the sum.
            map1[ctx[10]]?.add("${it.offensiveRebounds}/${it.defensiveRebounds}/${it.offensiveRebounds.toInt() + (it.defensiveRebounds ?: "0").toInt()}")
            map1[ctx[11]]?.add("${it.steals}/${it.turnovers}")
            map1[ctx[12]]?.add(it.assists ?: "")
            map1[ctx[13]]?.add("${it.blocksMade}/${it.blocksReceived}")
            map1[ctx[14]]?.add("${it.personalFoulsMade}/${it.personalFoulsReceived}")
        }

        // Same column layout as the first map, filled from the second competition's list.
        resTempTABLE1.forEach {
            map2[ctx[0]]?.add(it.index)
            map2[ctx[1]]?.add(it.totalPoints)
            map2[ctx[2]]?.add("${it.onePointSuccess}/${it.onePointAttempts}")
            map2[ctx[3]]?.add(it.onePointPercentage)
            map2[ctx[4]]?.add("${it.twoPointsSuccess}/${it.twoPointsAttempts}")
            map2[ctx[5]]?.add(it.twoPointsPercentage)
            map2[ctx[6]]?.add("${it.threePointsSuccess}/${it.threePointsAttempts}")
            map2[ctx[7]]?.add(it.threePointsPercentage)
            map2[ctx[8]]?.add("${it.fieldGoalSuccess}/${it.fieldGoalAttempts}")
            map2[ctx[9]]?.add(it.fieldGoalPercentage ?: "")
            map2[ctx[10]]?.add("${it.offensiveRebounds}/${it.defensiveRebounds}/${it.offensiveRebounds.toInt() + (it.defensiveRebounds ?: "0").toInt()}")
            map2[ctx[11]]?.add("${it.steals}/${it.turnovers}")
            map2[ctx[12]]?.add(it.assists ?: "")
            map2[ctx[13]]?.add("${it.blocksMade}/${it.blocksReceived}")
            map2[ctx[14]]?.add("${it.personalFoulsMade}/${it.personalFoulsReceived}")
        }

        MyTable(
            modifier = Modifier.fillMaxSize(),
            listItems = if (tabIndex == 0) resulKLS else resTempTABLE1,
            headers = ctx.toList(),
            cellContent = {

                // rank is looked up in the list of the shown tab
                val rank = (if (tabIndex == 0) resulKLS else resTempTABLE1).indexOf(it)

                TeamRow(
                    position = if (rank < 0) "" else "${rank + 1}",
                    imageUrl = it.imageUrl ?: "",
                    it.name ?: ""
                )
            },
            firstHeader = stringResource(id = R.string.team),
            headersWithData = if (tabIndex == 0) map1 else map2
        )

    }
}
