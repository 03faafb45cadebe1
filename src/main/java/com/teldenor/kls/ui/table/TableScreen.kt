/*
 * Shows the league standings screen with two tabs, one for KLS and one for Super League. The
 * screen collects TableViewModel's uiState, picks the standings list that matches the selected
 * tab, and pivots its rows into one list of numbers per stat column. MyTable then draws the rows'
 * team cells on the left and those column lists on the right, each side using a scroll state
 * chosen by the tab.
 */
package com.teldenor.kls.ui.table

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.ui.components.MyTable
import com.teldenor.kls.ui.components.TeamRow

@Composable
fun TableScreen(
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    model: TableViewModel = hiltViewModel()
) {

    val uiState by model.uiState.collectAsState()

    val tabList = listOf(
        stringResource(R.string.kls),
        stringResource(R.string.superLeague)
    )

    // Saved across recreation; index 0 is KLS and 1 is Super League, following tabList's order.
    var tabIndex by rememberSaveable {
        mutableIntStateOf(0)
    }

    val context = LocalContext.current
    // Keyed on Unit, so the title is set once per entry into composition; context.getString is
    // used because stringResource cannot run inside the effect's coroutine.
    LaunchedEffect(key1 = Unit) {
        changeTitle(context.getString(R.string.table).uppercase())
    }

    // Each tab keeps its own pair of scroll states
    val scrollH1 = rememberScrollState()
    val scrollH2 = rememberScrollState()
    val scrollL1 = rememberScrollState()
    val scrollL2 = rememberScrollState()

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize(),
    ) {

        KlsTabRow(tabIndex, tabList) { tabIndex = it }

        val actionList = listOf("P", "W", "L", "Pt", "ScF")

        // Any index but 1 shows KLS; a missing resource or missing nested data yields an empty
        // list.
        val table = if (tabIndex == 1) {
            uiState.tableSuperLeague?.data?.data ?: listOf()
        } else {
            uiState.tableKls?.data?.data ?: listOf()
        }
        // associateWith keeps actionList order, and each list stays index-aligned with table, e.g.
        // two rows with 10 and 12 matches give "P" the list [10, 12].
        val actionMap = actionList.associateWith { mutableListOf<Int>() }
        table.forEach { row ->
            actionMap[actionList[0]]?.add(row.matches)
            actionMap[actionList[1]]?.add(row.won)
            actionMap[actionList[2]]?.add(row.lost)
            actionMap[actionList[3]]?.add(row.points)
            actionMap[actionList[4]]?.add(row.pointScored)
        }

        MyTable(listItems = table,
            headers = actionList,
            verticalScroll = if (tabIndex == 0) scrollH1 else scrollL1,
            horizontalScroll = if (tabIndex == 0) scrollH2 else scrollL2,
            cellContent = { heroWarrior ->
                TeamRow(
                    position = heroWarrior.position,
                    name = heroWarrior.teamName,
                    imageUrl = heroWarrior.teamImageUrl
                )
            },
            firstHeader = stringResource(R.string.team),
            headersWithData = actionMap
        )
    }
}
