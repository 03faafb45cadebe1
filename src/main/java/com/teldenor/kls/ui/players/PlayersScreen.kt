/*
 * Shows a searchable, team-filterable list of players grouped under first-letter headers, and asks
 * for more players when the list is scrolled to its end. State flows one way: the view model's
 * uiState feeds the filter dialog, the list and the empty-results view. User actions go back
 * through model.search, model.applyFilter and model.loadNext. An outside
 * MutableStateFlow<Boolean?> opens the filter dialog, and PlayerItemHorizontal draws each player
 * row.
 */
package com.teldenor.kls.ui.players

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.selrovio.retrofit_resource.Status
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Player
import com.teldenor.kls.ui.components.FilterDialog
import com.teldenor.kls.ui.components.NoSearchResults
import com.teldenor.kls.ui.components.SearchView
import com.teldenor.kls.ui.noRippleClickable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun PlayersScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    filter: MutableStateFlow<Boolean?>,
    changeTitle: (String) -> Unit,
    model: PlayersViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    val lazyListState = rememberLazyListState()
    // Plain remember, unlike the saveable search query below, so the dialog starts closed again
    // after the composition is recreated while the typed query survives.
    val filterDialogOpened = remember { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so the title is set once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.players).uppercase())

    }

    // Restarts only if a different flow instance is passed. Each true value opens the dialog and is
    // consumed, so the next click emits again.
    LaunchedEffect(filter) {
        launch {
            collectFilter(filter, filterDialogOpened)
        }
    }

    // Super league teams come first, then KLS teams. A resource that is null or not yet loaded
    // adds nothing, so the dialog shows whichever lists are available.
    val teams =
        (uiState.teamsSuperLeague?.data?.data ?: emptyList()) + (uiState.teamsKls?.data?.data
            ?: emptyList())
    val selectedTeams = uiState.selectedTeams ?: emptyList()

    // Arguments are the open flag, the team choices, the current selection, an apply callback and
    // a dismiss callback. Applying passes the chosen teams to the model and closes the dialog;
    // dismissing only closes it.
    FilterDialog(
        filterDialogOpened.value, teams, selectedTeams,
        {
            model.applyFilter(it)
            filterDialogOpened.value = false
        },
        {
            filterDialogOpened.value = false
        }
    )

    Column(
        Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(10.dp))

        // Typing only updates the local text. The second callback searches with the current text,
        // sending null when it is empty. The third callback clears the search by sending null.
        SearchView(
            Modifier.padding(horizontal = 16.dp),
            searchQuery.value,
            {
                searchQuery.value = it
            },
            {
                model.search(searchQuery.value.ifEmpty { null })
            },
            {
                model.search(null)
            },
            placeholder = stringResource(R.string.search_players)
        )

        // The empty-results view needs a non-empty query, a successful load and an empty list.
        // While loading, on error, or with no query, the list branch runs instead, even if it has
        // no rows.
        if (searchQuery.value.isNotEmpty() && uiState.playersResource?.status == Status.SUCCESS && uiState.playersResource?.data?.data?.isEmpty() == true) {
            NoSearchResults(
                Modifier
                    .fillMaxSize()
            )
        } else {
            // One letter per distinct first character, kept in the order the players arrive. For
            // example, "Ana", "Bojan", "Aleksa" gives ["A", "B"]. The distinct step matters
            // because each letter is also used as a header item key, and keys in a LazyColumn must
            // be unique.
            val letterList = uiState.playersResource?.data?.data
                ?.map {
                    it.name.first().toString()
                }
                ?.distinct()

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                lazyListState,
                PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                letterList?.forEach { letter ->
                    item(contentType = "header", key = letter) {
                        Text(
                            letter,
                            style = MaterialTheme.typography.labelLarge.copy(
                                color = MaterialTheme.colorScheme.primary
                            )
                        )
                    }
                    // For each header, the whole list is filtered again for names starting with
                    // that letter. In the example, "Ana" and "Aleksa" appear under "A" even though
                    // "Bojan" sits between them in the data.
                    uiState.playersResource?.data?.data?.let { list ->
                        val l = list.filter { it.name.startsWith(letter) }
                        items(l) { player ->
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(5.dp))
                                    .noRippleClickable {
                                        navController.navigateToPlayerDetails(player.id.toString())
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                PlayerItemHorizontal(
                                    Modifier
                                        .fillMaxWidth()
                                        .background(
                                            MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(
                                                5.dp
                                            )
                                        ), player
                                )
                            }
                        }
                    }
                }
            }
        }
        // Emits true when the last visible item is the last item in the list, and false when
        // nothing is visible yet, such as with an empty list. snapshotFlow only emits when the
        // value changes, so loadNextPage runs once per arrival at the bottom. It runs again only
        // after a new page adds items, the value drops to false, and the user reaches the new end.
        LaunchedEffect(lazyListState) {
            snapshotFlow {
                val lastVisibleItem =
                    lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                        ?: return@snapshotFlow false
                val lastItem = lazyListState.layoutInfo.totalItemsCount - 1
                lastVisibleItem.index == lastItem
            }.collect {
                if (it) {
                    model.loadNext()
                }
            }
        }
    }
}

@Composable
fun PlayerItemHorizontal(modifier: Modifier, player: Player) {
    // Copying with alpha 1 makes the card background fully opaque, so the shadow is not seen
    // through it.
    val color = MaterialTheme.colorScheme.surface
    // Despite its name, this holds the primary color, and both text lines use it.
    val onSurface = MaterialTheme.colorScheme.primary

    // Box children stack in order: the rotated team logo, then a 60% surface overlay that dims it,
    // then the photo, name and number on top.
    Box(
        modifier.height(60.dp)
            .shadow(4.dp, shape = RoundedCornerShape(5.dp))
            .background(color.copy(alpha = 1f), shape = RoundedCornerShape(5.dp))
    ) {
        // The logo sits at the right edge, tilted -15 degrees, as a background mark behind the row
        // contents.
        AsyncImage(
            model = player.team?.logoUrl,
            contentDescription = null,
            Modifier
                .align(Alignment.CenterEnd)
                .rotate(-15f)
        )

        Box(
            Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f))
        )

        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The player photo is cropped to fill a 44dp circle, so photos with any aspect ratio
            // come out the same size.
            AsyncImage(
                model = player.imageUrl,
                contentDescription = null,
                Modifier
                    .size(44.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            Text(
                player.name,
                style = MaterialTheme.typography.labelLarge.copy(color = onSurface)
            )
            Spacer(Modifier.width(10.dp))
            // The shirt number follows the name after a 10dp gap and is drawn semi-bold in a
            // smaller style.
            Text(
                player.shirtNumber,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = onSurface,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}

private fun NavController.navigateToPlayerDetails(id: String) = navigate("player/$id")
