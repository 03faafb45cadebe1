/*
 * Shows player statistics as two swipeable pages, one per league tab, each page holding a table of
 * players. The tab row and the pager share one pager state, so tapping a tab moves the pager and
 * swiping updates the selected tab. Each page reads its own statistics from the view model's UI
 * state and renders nothing until the nested data list is present. StatsTable builds the header
 * row by putting a name column before the resource headers, then maps each column index to a cell.
 */
package com.teldenor.kls.ui.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.teldenor.kls.R
import com.teldenor.kls.model.Statistics
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.ui.components.MyLazyTable
import eu.wewox.lazytable.LazyTableState
import eu.wewox.lazytable.rememberLazyTableState
import kotlinx.coroutines.launch

@Composable
fun PlayersStatisticsScreen(
    innerPadding: PaddingValues,
    changeTitle: (s: String) -> Unit,
    model: PlayerStatisticsViewModel = hiltViewModel<PlayerStatisticsViewModel>()
) {
    // These headers describe only the value columns; StatsTable adds the name column in front of
    // them.
    val statsHeader = stringArrayResource(R.array.stats)

    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // Each page gets its own table state, so each table keeps its own scroll position when the
    // user switches tabs.
    val tableStateKls = rememberLazyTableState()
    val tableStateSuper = rememberLazyTableState()

    // With the key Unit, this runs once when the screen first enters composition. The title is
    // read through the context because the effect body is not composable and cannot call
    // stringResource.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.stats_player).uppercase())
    }

    val tabList = listOf(
        stringResource(R.string.kls),
        stringResource(R.string.superLeague)
    )

    // The page count comes from the tab list, so it is 2 here and matches the pages handled below.
    val pagerState = rememberPagerState { tabList.size }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize()
    ) {
        // scrollToPage is a suspend call, so a tap launches it in the remembered scope; it jumps
        // straight to the page without animating.
        KlsTabRow(pagerState.currentPage, tabList.toList()) {
            coroutineScope.launch { pagerState.scrollToPage(it) }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            if (page == 0) {
                // If the statistics, their data or the inner list is null, the page stays blank.
                uiState.statisticsKls?.let {
                    it.data?.data?.let { data ->
                        StatsTable(statsHeader, data, tableStateKls)
                    }
                }
            } else if (page == 1) {
                uiState.statisticsSuper.let {
                    it?.data?.data?.let { data ->
                        StatsTable(statsHeader, data, tableStateSuper)
                    }
                }
            }
        }
    }
}

@Composable
fun StatsTable(
    headers: Array<String>,
    listItems: List<Statistics>,
    tableState: LazyTableState
) {

    // The first column shows the player name
    val tableHeaders: MutableList<String> = headers.toMutableList()
    // Inserting the name at index 0 shifts every value header one place right, so table column n
    // shows displayValues[n - 1].
    tableHeaders.add(0, stringResource(R.string.name))

    // Cell text uses the theme's surface color and start alignment.
    val customTextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = MaterialTheme.colorScheme.surface,
        textAlign = TextAlign.Start
    )

    MyLazyTable(
        listItems,
        tableHeaders,
        tableState,
        { item, column ->
            when(column) {
                0 -> Text(text = item.name.orEmpty())
                // The !! throws if displayValues is null, and columns 1 to 8 need at least eight
                // entries. Any column index above 8 leaves its cell empty.
                1 -> Text(text = item.displayValues!![0])
                2 -> Text(text = item.displayValues!![1])
                3 -> Text(text = item.displayValues!![2])
                4 -> Text(text = item.displayValues!![3])
                5 -> Text(text = item.displayValues!![4])
                6 -> Text(text = item.displayValues!![5])
                7 -> Text(text = item.displayValues!![6])
                8 -> Text(text = item.displayValues!![7])
            }

        },
        contentTextStyle = customTextStyle
    )
}
