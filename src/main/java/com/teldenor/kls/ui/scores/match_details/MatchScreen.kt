/*
 * Renders a match screen as a row of scrollable tabs above a horizontal pager, with each page
 * showing one part of the match data held in the view model's UI state. The pager state alone
 * decides the selected tab: clicking a tab animates the pager, and swiping the pager changes which
 * tab is highlighted and where the indicator sits. Each page reads nested fields of the collected
 * state, falling back to empty strings or null until that data is present. The lineup page
 * navigates to a player route when a player is clicked.
 */
package com.teldenor.kls.ui.scores.match_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.TabIndicator
import com.teldenor.kls.ui.scores.match_details.tabs.DetailsTab
import com.teldenor.kls.ui.scores.match_details.tabs.LineupTab
import com.teldenor.kls.ui.scores.match_details.tabs.MatchStatsTab
import com.teldenor.kls.ui.scores.match_details.tabs.PlayerStatsTab
import kotlinx.coroutines.launch

@Composable
fun MatchScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    changeTitle: (title: String) -> Unit,
    model: MatchViewModel = hiltViewModel()
) {
    // Collecting the state flow recomposes the screen each time the view model publishes new
    // state, so every page re-reads its fields.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    val tabs: Array<String> = stringArrayResource(id = R.array.match_tabs)
    // The page count comes from the tab title array, so adding a title adds a page, but the when
    // below draws nothing for any index above 3.
    val pagerState = rememberPagerState {
        tabs.size
    }
    // Tab clicks happen in callbacks outside composition, so the suspending scroll needs this
    // scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on the match payload, this runs on first composition and again whenever that payload
    // changes, such as from null to loaded; the title is always the uppercased scores string,
    // never taken from the match.
    LaunchedEffect(uiState.match?.data?.data) {
        changeTitle(context.getString(R.string.scores).uppercase())
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .shadow(4.dp)
                .fillMaxWidth()
                .height(49.dp),
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                // Tab positions may not be measured yet for the current page
                if (pagerState.currentPage < tabPositions.size) {
                    TabIndicator(modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
                }
            },
            divider = {}) {
            tabs.forEachIndexed { index, title ->
                Tab(selected = pagerState.currentPage == index, onClick = {
                    scope.launch {
                        // Scrolling the pager, not storing a separate index, is what changes
                        // currentPage, so the tab highlight and the indicator follow it.
                        pagerState.animateScrollToPage(index)
                    }
                }, text = {
                    Text(
                        text = title,
                        fontFamily = FontFamily(Font(R.font.montserrat_bold)),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                })
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) {
            // Pages map by fixed index to the order of titles in the array, so reordering the
            // array without reordering these branches would put the wrong content under each tab.
            when (it) {
                0 -> {
                    // The league falls back to an empty string while unknown, while the date and
                    // round are passed through as they are.
                    DetailsTab(match = uiState.match?.data?.data, date = uiState.date, leagueName = uiState.league ?: "", round = uiState.round)
                }
                1 -> {
                    // Team short names default to empty strings until the match loads, and lineups
                    // stay null until loaded; a clicked player's id is placed into the player
                    // route.
                    LineupTab(hostName = uiState.match?.data?.data?.hostShortName ?: "", guestName = uiState.match?.data?.data?.guestShortName ?: "", lineupHost = uiState.lineupHost?.data?.data, lineupGuest = uiState.lineupGuest?.data?.data, onPlayerClick = { id ->
                        navController.navigate(route = "player/$id")
                    })
                }
                2 -> {
                    MatchStatsTab(list = uiState.statistics?.data?.data)
                }
                3 -> {
                    // Player statistics follow the same fallbacks as the lineup page, with one
                    // host list and one guest list.
                    PlayerStatsTab(hostName = uiState.match?.data?.data?.hostShortName ?: "", guestName = uiState.match?.data?.data?.guestShortName ?: "", playerStatsHost = uiState.playerStatsHost?.data?.data, playerStatsGuest = uiState.playerStatsGuest?.data?.data)
                }
            }
        }
    }

}
