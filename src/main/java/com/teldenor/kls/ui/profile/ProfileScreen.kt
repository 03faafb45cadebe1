/*
 * Renders a profile page with an avatar, name and email from the view model's state, a tabbed
 * pager of favourite players and teams, and logout and delete-account buttons that each open a
 * confirmation dialog. The composable collects ProfileViewModel.uiState, so each new state
 * recomposes both the header and the lists. The tab row and the pager share one pagerState:
 * tapping a tab animates the pager, and swiping the pager moves the selected tab. Dialog
 * visibility lives in two local flags, and confirming a dialog hands off to model.logout() or
 * model.deleteAccount().
 */
package com.teldenor.kls.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.ui.components.YesNoDialog
import com.teldenor.kls.ui.theme.Yellow
import kotlinx.coroutines.launch

@Composable
fun ProfileScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    model: ProfileViewModel = hiltViewModel()
) {
    // Delegated read: every value the flow emits recomposes this function, and the header and
    // lists read the same snapshot.
    val uiState by model.uiState.collectAsState()

    // Kept with remember, not rememberSaveable, so an open dialog closes again after a
    // configuration change recreates the composition.
    var openDeleteDialog by remember {
        mutableStateOf(false)
    }

    var openLogoutDialog by remember {
        mutableStateOf(false)
    }

    // Captured here because stringResource is itself composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val context = LocalContext.current

    val tabs = stringArrayResource(R.array.favorites_tabs)
    // The page count follows the length of the string array, but only pages 0 and 1 get content in
    // the when below, so any further page renders empty.
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    val coroutineScope = rememberCoroutineScope()

    // Both list states are hoisted out of the pager pages, so each tab keeps its scroll position
    // when its page leaves composition and comes back.
    val playersLazyListState: LazyListState = rememberLazyListState()
    val teamsLazyListState: LazyListState = rememberLazyListState()

    // The Unit key runs this once per entry into composition, not on every recomposition.
    // uppercase() is locale-invariant in Kotlin.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.profile).uppercase())
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .padding(innerPadding)
            .padding(top = 30.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null at any level of the chain, or a null URL, falls through to the bundled ic_user
        // drawable. Both branches use the same 81dp circular clip, so the header height does not
        // change.
        uiState.profile?.data?.data?.profileImageUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .size(81.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } ?: run {
            Image(
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = null,
                modifier = Modifier
                    .size(81.dp)
                    .clip(CircleShape)
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // A missing name or email skips its Text entirely, so the lines below move up rather than
        // leaving a blank row.
        uiState.profile?.data?.data?.name?.let {
            Text(
                text = it, style = MaterialTheme.typography.headlineSmall.copy(
                    color = MaterialTheme.colorScheme.primary, fontSize = 24.sp
                )
            )
        }

        uiState.profile?.data?.data?.email?.let {
            Text(
                text = it, style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }

        Spacer(modifier = Modifier.height(30.dp))

        // Weights split only the height left after the unweighted children, 3:1 with the button
        // column. For example, 416dp left over gives the lists 312dp and the buttons 104dp.
        Column(
            modifier = Modifier
                .weight(3f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click lambda receives the tapped index. animateScrollToPage suspends, so it runs
            // in the remembered scope rather than directly in the callback.
            KlsTabRow(
                selectedTabIndex = pagerState.currentPage,
                tabs = tabs.toList(),
            ) {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }

            HorizontalPager(
                pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { index ->
                when (index) {
                    0 -> LazyColumn(
                        state = playersLazyListState,
                        contentPadding = PaddingValues(
                            start = 26.dp,
                            top = 20.dp,
                            end = 26.dp,
                            bottom = 30.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // This block reruns whenever the LazyColumn recomposes, so the rows are
                        // rebuilt from the uiState passed in at that moment.
                        playersContent(uiState, navController, model)
                    }

                    1 -> LazyColumn(
                        state = teamsLazyListState,
                        contentPadding = PaddingValues(
                            start = 26.dp,
                            top = 20.dp,
                            end = 26.dp,
                            bottom = 30.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Same layout as the players page, with its own list state and the teams
                        // rows.
                        teamsContent(uiState, navController, model)
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .padding(horizontal = 33.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping only raises the flag. The logout itself waits for confirmation in the dialog
            // below.
            KlsButton(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.logout),
                verticalPadding = 5.dp
            ) {
                openLogoutDialog = true
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Like logout, this only opens the confirmation dialog and does not delete anything by
            // itself.
            KlsButton(
                Modifier.fillMaxWidth(),
                stringResource(id = R.string.deleteAccount),
                color = Yellow,
                verticalPadding = 5.dp
            ) {
                openDeleteDialog = true
            }
        }

        // Arguments are the visibility flag, title, subtitle, confirm action and dismiss action.
        // Only the dismiss lambda here clears openDeleteDialog.
        YesNoDialog(
            openDeleteDialog,
            stringResource(R.string.deleteAccountTitle),
            stringResource(R.string.deleteAccountSubtitle),
            { model.deleteAccount() },
            { openDeleteDialog = false })

        // Same pattern for logout: confirming calls model.logout(), and only the dismiss lambda
        // resets openLogoutDialog.
        YesNoDialog(
            openLogoutDialog,
            stringResource(R.string.logoutTitle),
            stringResource(R.string.logoutSubtitle),
            { model.logout() },
            { openLogoutDialog = false })
    }
}

/** The favourite players tab: a row each, opening the player, whose heart unfollows him. */
fun LazyListScope.playersContent(uiState: ProfileUIState, navController: NavController, vm: ProfileViewModel) =
    FavoritePlayerItems(mutableStateOf(uiState), navController, vm)(this)

/** The favourite teams tab: a row each, opening the team, whose heart unfollows it. */
fun LazyListScope.teamsContent(uiState: ProfileUIState, navController: NavController, vm: ProfileViewModel) =
    FavoriteTeamItems(mutableStateOf(uiState), navController, vm)(this)
