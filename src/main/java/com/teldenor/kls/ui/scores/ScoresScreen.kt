/*
 * Shows match results for two leagues under tabs, and each league keeps its own selected round and
 * scroll position. ScoresScreen reads its state from ScoresViewModel and tells the model which
 * round to load through selectKlsRound or selectSuperRound. It then draws the returned matches as
 * ScoreItem cards, each built from two TeamItem blocks and a ResultItem. RoundSelector2 holds no
 * state of its own: it shows labels around the index it is given and reports clicks, while the
 * screen owns the indices. The round list runs in descending order, so index 0 is round 30.
 */
package com.teldenor.kls.ui.scores

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Team
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.ui.theme.KlsTheme

/**
 * Lays out the tab row, the round selector and the match list for the active tab, and turns
 * selector indices into round numbers before calling the model.
 */
@Composable
fun ScoresScreen(
    innerPadding: PaddingValues,
    navController: NavController,
    changeTitle: (String) -> Unit,
    model: ScoresViewModel = hiltViewModel(),
) {
    // uiState is collected as Compose state, so every model update recomposes the screen, and the
    // round-sync blocks below run again on each recomposition.
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current

    val klsListState = rememberLazyListState()
    val superLeagueListState = rememberLazyListState()

    // Keyed on Unit, so the title is set once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.scores).uppercase())
    }

    val tabs = listOf(stringResource(id = R.string.kls), stringResource(id = R.string.superLeague))
    // rememberSaveable keeps the tab and round indices across configuration changes.
    val tabIndexState = rememberSaveable(init = ScoresTabIndexInit)
    var tabIndex by tabIndexState

    // -1 until the league's current round is known.
    var roundIndexKls by rememberSaveable { mutableIntStateOf(-1) }
    var roundIndexSuper by rememberSaveable { mutableIntStateOf(-1) }


    // While the KLS index is still unset and the model knows the current KLS round, the index
    // moves to that round (index 30 - r, as for the Super League below) and the round is requested.
    if (roundIndexKls == -1) {
        uiState.roundKls?.data?.data?.round?.let {
            roundIndexKls = 30 - it
            model.selectKlsRound(it)
        }
    }


    // Derives the Super League index from the current round: round r sits at index 30 - r, so
    // round 12 gives index 18, and rounds[18].round is 12. Once the index is set this block stops
    // running.
    if (roundIndexSuper == -1) {
        uiState.roundSuperLeague?.data?.data?.round?.let {
            roundIndexSuper = 30 - it
            model.selectSuperRound(it)
        }
    }

    // Built once: rounds 1 to 30 in reverse, so index 0 holds round 30 and index 29 holds round 1,
    // each labelled through round_formatted.
    val rounds by remember {
        mutableStateOf((1..30).map {
            Round(it, context.getString(R.string.round_formatted, it))
        }.reversed()
        )
    }


    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Switching tabs only changes tabIndex, so each league's round index, list state and data
        // stay separate.
        KlsTabRow(tabIndex, tabs) { tabIndex = it }

        RoundSelector2(
            modifier = Modifier
                .shadow(4.dp)
                .background(MaterialTheme.colorScheme.surface),
            items = rounds.map { it.text },
            selectedIndex = maxOf(0, if (tabIndex == 0) roundIndexKls else roundIndexSuper),
            onClick = {
                if (tabIndex == 0) {
                    roundIndexKls = it
                    // rounds[it].round turns the clicked index into a round number; for example,
                    // index 5 gives round 25.
                    model.selectKlsRound(rounds[it].round)
                } else {
                    roundIndexSuper = it
                    model.selectSuperRound(rounds[it].round)
                }
            },
            onNext = {
                if (tabIndex == 0) {
                    // Next raises the index, which moves to an earlier round. The selector shows
                    // this button only while index + 1 is in range, so the index stays at 29 or
                    // below.
                    roundIndexKls++
                    model.selectKlsRound(rounds[roundIndexKls].round)
                } else {
                    roundIndexSuper++
                    model.selectSuperRound(rounds[roundIndexSuper].round)
                }
            },
            onPrevious = {
                if (tabIndex == 0) {
                    // Previous lowers the index toward round 30, and the button appears only when
                    // the index is above 0.
                    roundIndexKls--
                    model.selectKlsRound(rounds[roundIndexKls].round)
                } else {
                    Log.d("roundindexsuper", roundIndexSuper.toString())
                    // Super League stops at the current round: when the shown round (30 - index)
                    // equals the model's round, nothing happens. With a current round of 12, index
                    // 18 is blocked, and index 19 (round 11) steps to 18. If the model has no
                    // round, null never equals the number, so the step goes ahead.
                    if (uiState.roundSuperLeague?.data?.data?.round != (30 - roundIndexSuper)) {
                        roundIndexSuper--
                        model.selectSuperRound(rounds[roundIndexSuper].round)
                    }
                }
            }
        )

        // Each tab has its own LazyListState, so switching tabs brings back that tab's scroll
        // position.
        val listState = if (tabIndex == 0) {
            klsListState
        } else superLeagueListState


        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = 12.dp,
                top = 20.dp,
                end = 12.dp,
                bottom = 90.dp
            ),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            // A null at any level of the response gives an empty list, so the tab shows no rows.
            val data =
                if (tabIndex == 0) uiState.matchesKls?.data?.data ?: emptyList() else uiState.matchesSuperLeague?.data?.data
                    ?: emptyList()


            items(
                count = data.size,
                contentType = ScoresItemsContentTypeProvider(ScoresItemsNullContentType(), data),
            ) { index ->
                ScoresItemContent(data, navController, tabIndexState)(this, index)
            }
        }
    }
}

/**
 * Draws one 125dp match card with host, result and guest weighted 1 : 1.5 : 1, so the result takes
 * 1.5/3.5 of the width.
 */
@Composable
fun ScoreItem(
    modifier: Modifier,
    hostImageUrl: String,
    hostName: String,
    hostScore: Int?,
    guestImageUrl: String,
    guestName: String,
    guestScore: Int?,
) {
    Row(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .height(125.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamItem(
            modifier = Modifier.weight(1f),
            logo = hostImageUrl,
            name = hostName
        )
        ResultItem(
            modifier = Modifier.weight(1.5f),
            result1 = hostScore,
            result2 = guestScore
        )
        TeamItem(
            modifier = Modifier.weight(1f),
            logo = guestImageUrl,
            name = guestName
        )
    }
}

/**
 * Stacks a 70dp logo above the team name, and the name is capped at two lines with an ellipsis.
 */
@Composable
fun TeamItem(modifier: Modifier, logo: String, name: String) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier.size(70.dp),
        )
        Text(
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Shows both scores around a separator. The higher score keeps the base style's weight and the
 * other is drawn Medium, with null counted as 0 when comparing. So 82 : 70 leaves only 82 at the
 * base weight, and a tie draws both Medium.
 */
@Composable
fun ResultItem(modifier: Modifier, result1: Int?, result2: Int?) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val style = MaterialTheme.typography.headlineMedium.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 30.sp,
        )

        Text(
            text = result1?.toString() ?: "-",
            style = if ((result1 ?: 0) <= (result2 ?: 0)) style else style.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = " : ",
            style = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 25.sp,
            )
        )
        Text(
            text = result2?.toString() ?: "-",
            style = if ((result1 ?: 0) >= (result2 ?: 0)) style else style.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}


/**
 * Renders one card with two sample teams and a fixed 82 : 70 score inside the app theme.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewScoreItem(
    host: Team = Team(
        id = "aaaaa",
        name = "ZLATIBOR GOLD GONDOLA",
        logoUrl = "https://images.example/uploads/host-logo.jpeg"
    ),
    guest: Team = Team(
        id = "bbbb",
        name = "ZDRAVLJE LESKOVAC",
        logoUrl = "https://images.example/uploads/guest-logo.jpeg"
    ),

    ) {

    KlsTheme {
        ScoreItem(
            modifier = Modifier,
            hostImageUrl = host.logoUrl!!,
            hostName = host.name,
            hostScore = 82,
            guestImageUrl = guest.logoUrl!!,
            guestName = guest.name,
            guestScore = 70
        )
    }
}

/**
 * Shows the selected label in the middle between its neighbours, in zones weighted 1 : 1.5 : 1.
 * selectedIndex must be a valid index of items, and moving it is left to the callbacks.
 */
@Composable
fun RoundSelector2(
    modifier: Modifier,
    items: List<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left label shows the item before the selection and is blank at index 0.
        Text(
            text = if (selectedIndex > 0)
                items[selectedIndex - 1] else "",
            modifier = Modifier
                .weight(1f),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.5f),
            contentAlignment = Alignment.TopStart
        ) {
            // Hiding the previous arrow at the first item means onPrevious is never invoked there,
            // so the caller's index cannot drop below 0 through it.
            if (selectedIndex > 0) {

                IconButton(
                    onClick = { onPrevious() },
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = null
                    )
                }
            }
            Text(
                text = items[selectedIndex],
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            )

            // The next arrow appears only when a later item exists, which keeps onNext from
            // pushing the index past the last item.
            if (items.size > selectedIndex + 1) {

                // The same arrow as "previous", turned to point the other way
                IconButton(
                    onClick = { onNext() },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .rotate(180f)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = null
                    )
                }
            }
        }
        // The right label shows the item after the selection and is blank at the last index.
        Text(
            text = if (items.size > selectedIndex + 1) items[selectedIndex + 1] else "",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
