/*
 * Shows a teams screen where a tab row switches between two team lists from the view model's
 * state, each drawn lazily below the tabs. On entry the screen sets its title once. Each tab has
 * its own scroll state, and a snapshot flow of each state is collected for the screen's lifetime
 * into a handler built around the view model. TeamItem draws one card with a logo and a name, and
 * reports taps through its callback.
 */
package com.teldenor.kls.ui.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.teldenor.kls.model.Team
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.R

@Composable
fun TeamsScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    model: TeamsViewModel = hiltViewModel(),
) {
    // Collecting as State recomposes the screen on every emission, and the value is read inside
    // the LazyColumn content, so new data rebuilds the item list.
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current
    // Separate list states let each tab keep its own scroll position; the LazyColumn attaches
    // whichever one matches the selected tab.
    val listStateKls = rememberLazyListState()
    val listStateSuper = rememberLazyListState()
    val tabs = listOf(stringResource(R.string.kls), stringResource(R.string.superLeague))
    // rememberSaveable keeps the selected tab across configuration changes and saved-state
    // restoration, starting from InitialTeamsTabIndex.
    var tabIndex by rememberSaveable(init = InitialTeamsTabIndex)

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition;
    // context.getString is used because stringResource cannot be called inside the coroutine.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.teams).uppercase())
    }

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        KlsTabRow(selectedTabIndex = tabIndex, tabs = tabs, onTabClick = { index -> tabIndex = index })
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = if (tabIndex == 0) listStateKls else listStateSuper,
            contentPadding = PaddingValues(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Only index 1 selects the super league, and any other index falls back to the KLS
            // data; a null at any level yields an empty list, so zero items are shown.
            val list = if (tabIndex == 1) {
                uiState.value.teamsSuperLeague?.data?.data ?: listOf()
            } else {
                uiState.value.teamsKls?.data?.data ?: listOf()
            }
            // With a null key, items are identified by position, so a reordered list reuses slots
            // by index.
            items(
                count = list.size,
                key = null,
                contentType = TeamsContentType(
                    TeamDefaultKey,
                    list
                ),
            ) { index -> TeamsItem(list, navController)(this, index) }
        }
        // Each effect is keyed on its own list state, so both collectors run for the whole screen
        // whichever tab is visible.
        LaunchedEffect(listStateKls) {
            snapshotFlow(KlsListAtEnd(listStateKls))
                .collect(LoadMoreKlsTeams(model))
        }
        LaunchedEffect(listStateSuper) {
            snapshotFlow(SuperListAtEnd(listStateSuper))
                .collect(LoadMoreSuperTeams(model))
        }
    }
}

@Composable
fun TeamItem(modifier: Modifier = Modifier, team: Team, onTeamClick: (Team) -> Unit) {
    // clickable comes after padding, so taps inside the 20 dp horizontal and 10 dp vertical
    // padding band do not trigger onTeamClick.
    Row(
        modifier
            .shadow(8.dp, RoundedCornerShape(5.dp))
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .clickable { onTeamClick(team) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ContentScale.Inside only shrinks a logo that is larger than the 40 dp box and never
        // enlarges a smaller one.
        AsyncImage(
            model = team.logoUrl,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Inside
        )
        Spacer(Modifier.width(16.dp))
        // Long team names wrap to at most two lines and then end with an ellipsis.
        Text(
            team.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary)
        )
    }
}
