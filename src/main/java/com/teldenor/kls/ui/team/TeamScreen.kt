/*
 * Shows a team's page as three tabs (about club, players, coaching staff) built from
 * TeamViewModel's ui state, and keeps the host's title and favourite flag in step with the loaded
 * team. Favourite clicks come from a host-owned MutableStateFlow and are handled by
 * CollectTeamFavoriteClick, which gets the view model and the live state holder. When the screen
 * leaves composition the favourite flag is reset to false. The selected tab survives recreation.
 */
package com.teldenor.kls.ui.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.TabIndicator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Composable
fun TeamScreen (
  navController: NavController,
  innerPadding: PaddingValues,
  teamName: String,
  changeTitle: (String) -> Unit,
  setIsFavorite: (Boolean) -> Unit,
  favoriteClick: MutableStateFlow<Boolean?>,
  vm: TeamViewModel = hiltViewModel()
) {
  // The State holder is kept alongside the delegated value so it can be passed to
  // CollectTeamFavoriteClick.
  val uiStateHolder = vm.uiState.collectAsState()
  val uiState by uiStateHolder

  val tabs = listOf(
    stringResource(R.string.aboutClub),
    stringResource(R.string.team),
    stringResource(R.string.coachingStaff),
  )
  // Index into tabs: 0 is about club, 1 is players and 2 is coaching staff. It is saved across
  // configuration changes.
  var tabIndex by rememberSaveable {
    mutableIntStateOf(0)
  }

  // Keyed on the team data, so this reruns when the team loads or changes. Before loading, the
  // favourite flag is set to false.
  LaunchedEffect(uiState.team?.data?.data) {
    changeTitle.invoke( teamName )
    setIsFavorite.invoke(uiState.team?.data?.data?.isUserFavorite ?: false)
  }

  // Keyed on the flow instance, so the collector restarts only if the host passes a different
  // flow.
  LaunchedEffect(favoriteClick, block = CollectTeamFavoriteClick(favoriteClick, vm, uiStateHolder))

  // The key true never changes, so onDispose runs only when the screen leaves composition,
  // clearing the host's favourite state.
  DisposableEffect(true) {
    onDispose {
      setIsFavorite(false)
    }
  }

  Column(
    Modifier
      .padding(innerPadding)
      .navigationBarsPadding()
      .background(Color.White)
      .padding(bottom = 30.dp)
      .fillMaxSize(),
    Arrangement.Top,
    Alignment.Start
  ) {
    ScrollableTabRow(
      selectedTabIndex = tabIndex,
      modifier = Modifier
        .shadow(elevation = 4.dp)
        .fillMaxWidth()
        .height(49.dp),
      containerColor = Color.White,
      edgePadding = 40.dp,
      indicator = { tabPositions ->
        if (tabIndex < tabPositions.size) {
          // Drawn only when tabIndex has a measured position, so tabPositions[tabIndex] cannot go
          // out of range.
          TabIndicator(
            modifier = with(TabRowDefaults) {
              Modifier.tabIndicatorOffset(
                tabPositions[tabIndex]
              )
            }
          )
        }
      },
      tabs = {
        tabs.forEachIndexed { index, title ->
          Tab(
            selected = tabIndex == index,
            onClick = { tabIndex = index },
            text = { Text(text = title) }
          )
        }
      }
    )
    Column(
      Modifier
        .fillMaxSize(),
      Arrangement.Top,
      Alignment.Start
    ) {
      when (tabIndex) {
        // Each branch renders nothing until its data is non-null, leaving the area blank while
        // loading.
        0 -> uiState.team?.data?.data?.let { TeamTab(it) }
        // Tapping a player navigates to "player/$playerId", for example id 7 gives "player/7".
        1 -> uiState.players?.data?.let {
          PlayersTab(
            it,
            uiState.team?.data?.data?.logoUrl ?: "",
            { playerId ->
              navController.navigate("player/$playerId")
            }
          )
        }
        // Both the players and staff tabs get the team's logoUrl, or an empty string when team
        // data is missing.
        2 -> uiState.coachingStaff?.data?.let {
          CoachingStaffTab(
            it,
            uiState.team?.data?.data?.logoUrl ?: "",
          )
        }
      }
    }
  }
}
