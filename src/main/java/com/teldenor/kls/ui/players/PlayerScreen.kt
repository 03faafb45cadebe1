/*
 * Shows one player's profile and statistics in two tabs: a profile with season totals, and a
 * per-game table. PlayerScreen reads PlayerViewModel's uiState flow and passes the player's name
 * and favorite flag up through the caller's callbacks. It also forwards favorite clicks, which
 * arrive on a shared MutableStateFlow, to the view model. FirstTab and SecondTab turn the KLS and
 * Super League statistics into maps from label to a list of cell strings, one cell per column, and
 * hand them to MyTable. PlayerRow and GameRow are the small text cells both tabs use.
 */
package com.teldenor.kls.ui.players

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Player
import com.teldenor.kls.ui.components.KlsTabRow
import com.teldenor.kls.ui.components.MyTable
import com.teldenor.kls.ui.scores.match_details.TeamSelector
import com.teldenor.kls.ui.theme.KlsTheme
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Connects the view model state to the caller's title and favorite controls, then renders the tab
 * row and the selected tab. The screen only reads state and sends favorite toggles; loading the
 * player is left to the view model.
 */
@Composable
fun PlayerScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    setIsFavorite: (Boolean) -> Unit,
    favoriteClick: MutableStateFlow<Boolean?>,
    vm: PlayerViewModel = hiltViewModel(),
) {
    val uiState = vm.uiState.collectAsState()
    val tabs = listOf(stringResource(R.string.competitions), stringResource(R.string.games))
    // rememberSaveable keeps the selected tab across configuration changes; 0 means FirstTab.
    val tabIndex = rememberSaveable { mutableIntStateOf(0) }
    val player = uiState.value.playerResource?.data?.data

    // Keyed on the player value, so the title and favorite flag are pushed again whenever the
    // loaded player changes by equality, for example from null to loaded. While nothing is loaded
    // the title is an empty string and the flag is false.
    LaunchedEffect(player) {
        changeTitle(uiState.value.playerResource?.data?.data?.name ?: "")
        setIsFavorite(uiState.value.playerResource?.data?.data?.isUserFavorite ?: false)
    }
    // Keyed on the flow instance, so collection starts once and restarts only if a different flow
    // is passed. Only true values toggle the favorite. A StateFlow emits only when its value
    // changes, so the click is consumed (set back to null) to let a second click be seen.
    LaunchedEffect(favoriteClick) {
        launch {
            favoriteClick.collect { clicked ->
                if (clicked == true) {
                    favoriteClick.value = null
                    // Reads uiState.value when the click arrives, so the toggle uses the latest
                    // player rather than the one present when collection began; a click before any
                    // player has loaded is dropped.
                    uiState.value.playerResource?.data?.data?.let { vm.toggleFavorite(it) }
                }
            }
        }
    }
    // The key never changes, so onDispose runs once, when the screen leaves composition, and
    // clears the caller's favorite flag.
    DisposableEffect(true) {
        onDispose {
            setIsFavorite(false)
        }
    }

    Column(
        Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tab clicks write the index back into the saved state; any index other than 0 renders
        // SecondTab.
        KlsTabRow(tabIndex.intValue, tabs) { index -> tabIndex.intValue = index }
        when (tabIndex.intValue) {
            0 -> FirstTab(uiState.value.playerResource?.data?.data, uiState.value)
            else -> SecondTab(uiState.value)
        }
    }
}

/**
 * The label and value each take half the width, with the label right-aligned and the value
 * left-aligned, so the pair meets at the center with a 10dp gap. The label is a string resource
 * id, not text.
 */
@Composable
fun PlayerRow(modifier: Modifier = Modifier, label: Int, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(label),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.End
            )
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelSmall.copy(
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Start,
                fontSize = 14.sp
            )
        )
    }
}

/**
 * Preview of a single profile row with a sample age inside the app theme.
 */
@Preview
@Composable
fun PreviewPlayerRow() {
    KlsTheme {
        PlayerRow(label = R.string.age, text = "18")
    }
}

/**
 * The text box has a fixed height, default 50dp, and wrapContentHeight centers the text vertically
 * within it. Names longer than two lines are cut off, so every table header cell keeps the same
 * height.
 */
@Composable
fun GameRow(name: String, rowHeight: Dp = 50.dp) {
    Text(
        text = name,
        maxLines = 2,
        modifier = Modifier
            .height(rowHeight)
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.CenterVertically),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * The profile block appears only when player is non-null, but the totals table below it is always
 * built, even before any statistics arrive.
 */
@Composable
fun FirstTab(player: Player?, uiState: PlayerUiState) {
    player?.let {
        Spacer(Modifier.height(20.dp))
        // The image is clipped to a circle, and the black background shows behind it while loading
        // or where the picture has transparent areas.
        AsyncImage(
            model = player.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(360.dp))
                .size(80.dp)
                .clip(CircleShape)
                .background(Color.Black),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            player.name,
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp
            )
        )
        // The birth moment is converted to a date in the device's time zone, and Period.years
        // counts only whole years. A player born ten years and 364 days ago shows 10.
        player.dateOfBirth?.let { date ->
            PlayerRow(
                label = R.string.age,
                text = Period.between(
                    date.atZone(ZoneId.systemDefault()).toLocalDate(),
                    LocalDate.now()
                ).years.toString()
            )
        }
        Spacer(Modifier.height(3.dp))
        // Uses the device locale's medium date style, so the text format differs between locales.
        player.dateOfBirth?.let { date ->
            PlayerRow(
                label = R.string.dateOfBirth,
                text = date.atZone(ZoneId.systemDefault()).toLocalDate().format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                )
            )
        }
        player.nationality?.let {
            PlayerRow(label = R.string.nationality, text = it)
        }
        player.team?.name?.let {
            PlayerRow(label = R.string.team, text = it)
        }
    }
    Spacer(Modifier.height(20.dp))

    // The code below reads indexes 0 to 15, so the stats array must have at least 16 entries.
    // Labels also act as map keys: two equal labels would share one list and receive two cells per
    // column.
    val labels = stringArrayResource(R.array.stats).toList()
    // This uses plain let rather than ?.let, so the list always has exactly two entries: KLS
    // totals at index 0 and Super League totals at index 1. Either may be null, and a missing
    // league still gets its own column.
    val stats = uiState.statsKls?.data?.total.let {
        listOf(it)
    } + uiState.statsSuper?.data?.total.let {
        listOf(it)
    }
    // associateWithTo into mutableMapOf keeps the labels in array order, and each label starts
    // with its own empty list.
    val rows = labels.associateWithTo(mutableMapOf()) {
        mutableListOf<String>()
    }
    // Each pass appends one cell to every row, so after both passes every row holds two cells in
    // column order. Paired rows join two fields with a slash, for example 3 made of 5 attempts
    // gives "3/5". A missing entry gives empty cells, and its minutes fall back to "0".
    stats.forEach { seasonStatistics ->
        rows[labels[0]]?.add(seasonStatistics?.index ?: "")
        rows[labels[1]]?.add(seasonStatistics?.totalPoints ?: "")
        rows[labels[2]]?.add(
            seasonStatistics?.let { "${it.onePointSuccess}/${it.onePointAttempts}" } ?: ""
        )
        rows[labels[3]]?.add(seasonStatistics?.onePointPercentage ?: "")
        rows[labels[4]]?.add(
            seasonStatistics?.let { "${it.twoPointsSuccess}/${it.twoPointsAttempts}" } ?: ""
        )
        rows[labels[5]]?.add(seasonStatistics?.twoPointsPercentage ?: "")
        rows[labels[6]]?.add(
            seasonStatistics?.let { "${it.threePointsSuccess}/${it.threePointsAttempts}" } ?: ""
        )
        rows[labels[7]]?.add(seasonStatistics?.threePointsPercentage ?: "")
        rows[labels[8]]?.add(
            seasonStatistics?.let { "${it.fieldGoalSuccess}/${it.fieldGoalAttempts}" } ?: ""
        )
        rows[labels[9]]?.add(seasonStatistics?.fieldGoalPercentage ?: "")
        rows[labels[10]]?.add(
            seasonStatistics?.let { "${it.offensiveRebounds}/${it.defensiveRebounds}" } ?: ""
        )
        rows[labels[11]]?.add(
            seasonStatistics?.let { "${it.steals}/${it.turnovers}" } ?: ""
        )
        rows[labels[12]]?.add(seasonStatistics?.assists ?: "")
        rows[labels[13]]?.add(
            seasonStatistics?.let { "${it.blocksMade}/${it.blocksReceived}" } ?: ""
        )
        rows[labels[14]]?.add(
            seasonStatistics?.let { "${it.personalFoulsMade}/${it.personalFoulsReceived}" } ?: ""
        )
        rows[labels[15]]?.add(seasonStatistics?.minutes ?: "0")
    }
    // Pairing each entry with its index lets itemContent choose the column header by position,
    // because the totals entries themselves carry no league name.
    MyTable(
        modifier = Modifier.fillMaxSize(),
        listItems = stats.mapIndexed { index, item -> index to item },
        headers = labels,
        cellContent = { item ->
            // First entry holds the KLS totals, second the Super League totals
            GameRow(
                name = if (item.first == 0) {
                    stringResource(R.string.kls)
                } else {
                    stringResource(R.string.superLeague)
                }
            )
        },
        firstHeader = stringResource(R.string.season),
        headersWithData = rows
    )
}

/**
 * Builds the rows for both leagues on every composition; the selector decides only which set
 * MyTable receives. The selection is stored as the displayed league name, not as an index.
 */
@Composable
fun SecondTab(uiState: PlayerUiState) {
    val league =
        listOf(stringResource(R.string.kls), stringResource(R.string.superLeague))
    // The saved value starts as the KLS name. All later checks compare it with league[0].
    var leagueIndex by rememberSaveable { mutableStateOf(league.first()) }

    Spacer(Modifier.height(20.dp))

    TeamSelector(selectedTeam = leagueIndex, teams = league, onSelectedChange = { leagueIndex = it })

    Spacer(Modifier.height(20.dp))

    // Uses the same label array and the same 16-row layout as FirstTab, so the precondition on the
    // array length applies here as well.
    val labels = stringArrayResource(R.array.stats).toList()
    // orEmpty makes a missing league produce no games, which gives a table with headers but no
    // cells.
    val matchesKls = uiState.statsKls?.data?.games.orEmpty()
    val matchesSuper = uiState.statsSuper?.data?.games.orEmpty()
    val rowsKls = labels.associateWithTo(mutableMapOf()) { mutableListOf<String>() }
    val rowsSuper = labels.associateWithTo(mutableMapOf()) { mutableListOf<String>() }

    // The games list holds non-null entries, so no safe calls are needed. Each game adds one cell
    // to every row, so the nth cell of each row belongs to the nth game.
    matchesKls.forEach { seasonStatistics ->
        rowsKls[labels[0]]?.add(seasonStatistics.index ?: "")
        rowsKls[labels[1]]?.add(seasonStatistics.totalPoints ?: "")
        rowsKls[labels[2]]?.add(
            seasonStatistics.onePointSuccess + "/" + seasonStatistics.onePointAttempts
        )
        rowsKls[labels[3]]?.add(seasonStatistics.onePointPercentage ?: "")
        rowsKls[labels[4]]?.add(
            seasonStatistics.twoPointsSuccess + "/" + seasonStatistics.twoPointsAttempts
        )
        rowsKls[labels[5]]?.add(seasonStatistics.twoPointsPercentage ?: "")
        rowsKls[labels[6]]?.add(
            seasonStatistics.threePointsSuccess + "/" + seasonStatistics.threePointsAttempts
        )
        rowsKls[labels[7]]?.add(seasonStatistics.threePointsPercentage ?: "")
        rowsKls[labels[8]]?.add(
            seasonStatistics.fieldGoalSuccess + "/" + seasonStatistics.fieldGoalAttempts
        )
        rowsKls[labels[9]]?.add(seasonStatistics.fieldGoalPercentage ?: "")
        rowsKls[labels[10]]?.add(
            seasonStatistics.offensiveRebounds + "/" + seasonStatistics.defensiveRebounds
        )
        rowsKls[labels[11]]?.add(
            seasonStatistics.steals + "/" + seasonStatistics.turnovers
        )
        rowsKls[labels[12]]?.add(seasonStatistics.assists ?: "")
        rowsKls[labels[13]]?.add(
            seasonStatistics.blocksMade + "/" + seasonStatistics.blocksReceived
        )
        rowsKls[labels[14]]?.add(
            seasonStatistics.personalFoulsMade + "/" + seasonStatistics.personalFoulsReceived
        )
        rowsKls[labels[15]]?.add(seasonStatistics.minutes ?: "0")
    }

    // Same row layout as the KLS loop, written to a separate map so switching leagues needs no
    // rebuild of the lists.
    matchesSuper.forEach { seasonStatistics ->
        rowsSuper[labels[0]]?.add(seasonStatistics.index ?: "")
        rowsSuper[labels[1]]?.add(seasonStatistics.totalPoints ?: "")
        rowsSuper[labels[2]]?.add(
            seasonStatistics.onePointSuccess + "/" + seasonStatistics.onePointAttempts
        )
        rowsSuper[labels[3]]?.add(seasonStatistics.onePointPercentage ?: "")
        rowsSuper[labels[4]]?.add(
            seasonStatistics.twoPointsSuccess + "/" + seasonStatistics.twoPointsAttempts
        )
        rowsSuper[labels[5]]?.add(seasonStatistics.twoPointsPercentage ?: "")
        rowsSuper[labels[6]]?.add(
            seasonStatistics.threePointsSuccess + "/" + seasonStatistics.threePointsAttempts
        )
        rowsSuper[labels[7]]?.add(seasonStatistics.threePointsPercentage ?: "")
        rowsSuper[labels[8]]?.add(
            seasonStatistics.fieldGoalSuccess + "/" + seasonStatistics.fieldGoalAttempts
        )
        rowsSuper[labels[9]]?.add(seasonStatistics.fieldGoalPercentage ?: "")
        rowsSuper[labels[10]]?.add(
            seasonStatistics.offensiveRebounds + "/" + seasonStatistics.defensiveRebounds
        )
        rowsSuper[labels[11]]?.add(
            seasonStatistics.steals + "/" + seasonStatistics.turnovers
        )
        rowsSuper[labels[12]]?.add(seasonStatistics.assists ?: "")
        rowsSuper[labels[13]]?.add(
            seasonStatistics.blocksMade + "/" + seasonStatistics.blocksReceived
        )
        rowsSuper[labels[14]]?.add(
            seasonStatistics.personalFoulsMade + "/" + seasonStatistics.personalFoulsReceived
        )
        rowsSuper[labels[15]]?.add(seasonStatistics.minutes ?: "0")
    }

    // items and rows must come from the same league, or the game headers would not line up with
    // the row cells. Both conditions compare against league[0], so they have to be changed
    // together.
    MyTable(
        modifier = Modifier.fillMaxSize(),
        listItems = if (leagueIndex != league[0]) {
            matchesSuper
        } else {
            matchesKls
        },
        headers = labels,
        cellContent = { match ->
            GameRow(name = "${match.hostShortName} - ${match.guestShortName}")
        },
        firstHeader = stringResource(R.string.game),
        headersWithData = if (leagueIndex == league[0]) {
            rowsKls
        } else {
            rowsSuper
        }
    )
}

/**
 * Preview of a single game header cell inside the app theme.
 */
@Preview
@Composable
fun PreviewGameRow() {
    KlsTheme {
        GameRow(name = "Novi Sad")
    }
}
