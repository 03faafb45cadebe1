/*
 * Renders the live tab: a screen that lists live matches from a view model's state, plus the card
 * composables that the list and the previews draw. LiveScreen reads the view model's state flow
 * and hands the match list to LiveMatchesItem, which supplies each row. LiveScoreItem builds a
 * live card from LiveTeamItem, ResultItem and ArenaCloud, with ArenaCloud overlapping its top
 * edge. UpcomingMatchItem is a separate card for a match that has not started. Each card takes
 * plain strings, nullable scores and an Instant, so callers decide which team is host and which is
 * guest.
 */
package com.teldenor.kls.ui.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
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
import com.teldenor.kls.observeLifecycleEvents
import com.teldenor.kls.ui.components.NoData
import com.teldenor.kls.ui.scores.TeamItem
import com.teldenor.kls.ui.theme.KlsTheme
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun LiveScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    model: LiveViewModel = hiltViewModel()
) {
    // The view model is tied to the lifecycle of the current composition owner before its state is
    // read.
    model.observeLifecycleEvents(LocalLifecycleOwner.current.lifecycle)
    // collectAsState makes the screen recompose whenever the view model emits a new state.
    val uiState = model.uiState.collectAsState()
    val listState = rememberLazyListState()
    Column(
        Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .fillMaxSize()
    ) {
        // NoData appears only when the list exists and is empty. A null at any level of
        // matches.data.data shows neither NoData nor any rows.
        uiState.value.matches?.data?.data?.let { matches ->
            if (matches.isEmpty()) {
                NoData(Modifier.fillMaxSize())
            }
        }
        // Only the top inset comes from innerPadding. The bottom edge relies on the fixed 90dp
        // content padding so the last card can scroll clear of whatever sits below.
        LazyColumn(
            Modifier.fillMaxSize(),
            listState,
            contentPadding = PaddingValues(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 90.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // A missing list falls back to an empty one, so the LazyColumn composes with zero
            // items instead of failing.
            val matches = uiState.value.matches?.data?.data ?: listOf()
            // Rows are keyed by position only. Each index is drawn by the function that
            // LiveMatchesItem(matches) returns, called with this item scope and the index.
            items(matches.size) { index ->
                LiveMatchesItem(matches)(this, index)
            }
        }
    }
}

@Composable
fun LiveScoreItem(
    modifier: Modifier,
    hostImageUrl: String,
    hostName: String,
    hostScore: Int?,
    guestImageUrl: String,
    guestName: String,
    guestScore: Int?,
    round: Int?,
    time: Instant?
) {
    // The 143dp box holds a 125dp card pinned to its bottom, which leaves 18dp above it.
    // ArenaCloud is 37dp tall and pinned to the top, so it overlaps the card by 19dp (37 − 18).
    Box(modifier = Modifier.height(143.dp)) {
        // The caller's modifier styles this inner card, not the outer 143dp box.
        Row(
            modifier = modifier
                .shadow(4.dp, RoundedCornerShape(20.dp))
                .background(color = MaterialTheme.colorScheme.surface)
                .fillMaxWidth()
                .height(125.dp)
                .padding(horizontal = 10.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            LiveTeamItem(Modifier.weight(1f), hostImageUrl, hostName)
            // Weights 1:2:1 give the score column half the card width. An empty string is passed
            // as the quarter, so only the time shows beside it.
            ResultItem(Modifier.weight(2f), hostScore, guestScore, round, time, "")
            LiveTeamItem(Modifier.weight(1f), guestImageUrl, guestName)
        }
        ArenaCloud(Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun LiveTeamItem(modifier: Modifier, logo: String, name: String) {
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo loads asynchronously from the given address into a fixed 55dp square, so text
        // layout does not shift while it loads.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier.size(55.dp)
        )
        // Long names wrap to at most three 12sp lines and are then cut with an ellipsis.
        Text(
            text = name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp
            )
        )
    }
}

/**
 * Draws the two scores around a centre column holding the time, a LIVE badge and the round. A null
 * score is shown as "-".
 */
@Composable
fun ResultItem(
    modifier: Modifier,
    result1: Int?,
    result2: Int?,
    round: Int?,
    time: Instant?,
    quarter: String?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val baseStyle = MaterialTheme.typography.headlineSmall
            .copy(color = MaterialTheme.colorScheme.primary, fontSize = 25.sp)
        val winnerStyle = baseStyle.copy(fontWeight = FontWeight.Medium)
        // The higher score gets the medium weight, with null counted as 0. For 182 vs 170 the left
        // side is emphasised; a tie leaves both sides plain.
        Text(
            text = result1?.toString() ?: "-",
            style = if ((result1 ?: 0) > (result2 ?: 0)) winnerStyle else baseStyle
        )
        Box(modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 8.dp)) {
            Column(
                modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The time row appears only when a time is given. The badge and spacer below it
                // are always drawn.
                time?.let {
                    // The 60dp row uses SpaceBetween, so with an empty quarter the time sits at
                    // the right end of the row.
                    Row(modifier = Modifier.width(60.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        Text(
                            text = quarter ?: "",
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = MaterialTheme.colorScheme.error
                            )
                        )
                        // The instant is converted to the device's time zone and formatted as a
                        // short, locale-dependent time of day.
                        Text(
                            text = time.atZone(ZoneId.systemDefault()).toLocalDateTime()
                                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = MaterialTheme.colorScheme.error
                            )
                        )
                    }
                }
                Spacer(Modifier.height(5.dp))
                // wrapContentHeight centres the single line of text vertically inside the fixed
                // 50×18dp red badge.
                Text(
                    text = stringResource(R.string.live).uppercase(),
                    modifier = Modifier
                        .width(50.dp)
                        .height(18.dp)
                        .background(MaterialTheme.colorScheme.error)
                        .wrapContentHeight(),
                    style = MaterialTheme.typography.titleSmall
                        .copy(
                            color = MaterialTheme.colorScheme.surface,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                )
            }
            // The round label is aligned to the bottom of the box, apart from the centred column.
            // It is omitted entirely when the round is null.
            round?.let {
                Text(
                    text = stringResource(R.string.round_formatted, round),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 10.dp),
                    style = MaterialTheme.typography.labelSmall
                        .copy(color = MaterialTheme.colorScheme.primary)
                )
            }
        }
        // The mirror of the left comparison. Null again counts as 0, so a "-" never wins against a
        // real positive score.
        Text(
            text = result2?.toString() ?: "-",
            style = if ((result1 ?: 0) < (result2 ?: 0)) winnerStyle else baseStyle
        )
    }
}

@Composable
fun ArenaCloud(modifier: Modifier) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Compose's shadow clips to its shape by default when the elevation is above zero. That is why
    // the surface background placed after it gets the 7dp rounded corners.
    Box(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(7.dp))
            .background(color = MaterialTheme.colorScheme.surface)
            .size(61.dp, 37.dp)
            .clickable {
                // The tap opens a fixed web address through the platform URI handler rather than
                // through the NavController.
                uriHandler.openUri("https://www.tvarenasport.com/")
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.arena_cloud),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )

    }
}

/**
 * Card for a match not yet started. The host and guest use TeamItem, and a centre column holds the
 * hall, the start time and the round.
 */
@Composable
fun UpcomingMatchItem(
    modifier: Modifier,
    hostImageUrl: String,
    hostName: String,
    guestImageUrl: String,
    guestName: String,
    round: Int?,
    hall: String?,
    time: Instant?
) {
    Row(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(20.dp))
            .background(color = MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .height(125.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        TeamItem(Modifier.weight(1f), hostImageUrl, hostName)
        // Content is stacked from the bottom. The fixed spacers (1, 15 and 10dp) stay even when
        // the hall, time or round is null, so the remaining lines keep their positions.
        Column(
            modifier = Modifier
                .weight(1.5f)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            hall?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                )
            }
            Spacer(Modifier.height(1.dp))
            time?.let {
                // "Start: " is followed by the same short local-time format that ResultItem uses.
                Text(
                    text = stringResource(R.string.start) + ": " + time.atZone(ZoneId.systemDefault()).toLocalDateTime()
                        .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp
                    )
                )
            }
            Spacer(Modifier.height(15.dp))
            round?.let {
                Text(
                    text = stringResource(R.string.round_formatted, round),
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.primary)
                )
            }
            Spacer(Modifier.height(10.dp))
        }
        TeamItem(Modifier.weight(1f), guestImageUrl, guestName)
    }
}

/**
 * The preview's default teams have non-null logo addresses, so the !! calls below succeed. A Team
 * with a null logoUrl passed here would throw.
 */
@Composable
@Preview(name = "First", widthDp = 520, heightDp = 240 )
fun PreviewLiveScoreItem(
    host: Team = Team(
        id = "aaaaa",
        name = "ZLATIBOR GOLD GONDOLA",
        logoUrl = "https://images.example/uploads/09fb09c6-625c-4984-a977-4a8760763855.jpeg"
    ),
    guest: Team = Team(
        id = "bbbb",
        name = "Crvena Zvezda MeridianBet",
        logoUrl = "https://images.example/uploads/e4185d12-cb41-4d92-a9d0-6423733be827.jpeg"
    )
) {
    KlsTheme {
        LiveScoreItem(
            modifier = Modifier,
            hostImageUrl = host.logoUrl!!,
            hostName = host.name,
            hostScore = 182,
            guestImageUrl = guest.logoUrl!!,
            guestName = guest.name,
            guestScore = 170,
            round = 22,
            time = Instant.now()
        )
    }
}

@Composable
@Preview(name = "First", widthDp = 520, heightDp = 240 )
fun PreviewUpcomingMatch(
    host: Team = Team(
        id = "aaaaa",
        name = "ZLATIBOR GOLD GONDOLA",
        logoUrl = "https://images.example/uploads/09fb09c6-625c-4984-a977-4a8760763855.jpeg"
    ),
    guest: Team = Team(
        id = "bbbb",
        name = "ZDRAVLJE LESKOVAC",
        logoUrl = "https://images.example/uploads/e4185d12-cb41-4d92-a9d0-6423733be827.jpeg"
    )
) {
    KlsTheme {
        // The long hall text in this preview exercises the three-line ellipsis limit in the centre
        // column.
        UpcomingMatchItem(
            modifier = Modifier,
            hostImageUrl = host.logoUrl!!,
            hostName = host.name,
            guestImageUrl = guest.logoUrl!!,
            guestName = guest.name,
            round = 1,
            hall = "Hala Aleksandar Nikolic, Ulica i broj postanski broj",
            time = Instant.now()
        )
    }
}
