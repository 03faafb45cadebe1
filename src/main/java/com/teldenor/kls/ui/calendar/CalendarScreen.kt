/*
 * Draws a match calendar: a month header with previous and next buttons, a horizontally scrolling
 * row of day cells, and a lazy list built from the state's matches. CalendarScreen collects
 * uiState from CalendarViewModel and sends choices back through pickMonth and pickDate, then
 * redraws from the new state. Header, CalendarDay, RoundNumber and UpcomingMatchItem take plain
 * values and callbacks and hold no state of their own. Weekday and month names use a Latin-script
 * Serbian locale when the UI language is Serbian, and the current UI locale otherwise.
 */
package com.teldenor.kls.ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBackIos
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.R
import com.teldenor.kls.model.Team
import com.teldenor.kls.ui.components.NoData
import com.teldenor.kls.ui.scores.TeamItem
import com.teldenor.kls.ui.theme.KlsTheme
import com.teldenor.kls.ui.theme.GrayDivider
import com.teldenor.kls.ui.theme.YellowLight
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.launch

@Composable
fun CalendarScreen(innerPadding: PaddingValues, vm: CalendarViewModel = hiltViewModel()) {
    // Every state emission recomposes the whole screen, so the day row and the match list always
    // reflect the same snapshot.
    val uiState by vm.uiState.collectAsState()
    // The same scroll state is handed to the horizontal day row and to the month-change scroll
    // helpers, which is how those helpers reach the row.
    val daysScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .fillMaxSize()
    ) {
        // The header appears only once a month is selected; while selectedMonth is null the screen
        // starts directly with the day row.
        uiState.selectedMonth?.let { month ->
            Header(month, {
                // The month is read again from uiState inside the callback rather than taken from
                // the captured month. The new month is requested first, and only then is the
                // scroll helper launched on the composition's scope.
                uiState.selectedMonth?.let { vm.pickMonth(it.plus(1, ChronoUnit.MONTHS)) }
                coroutineScope.launch(block = ScrollDaysToStartOnNextMonth(daysScrollState))
            }, {
                uiState.selectedMonth?.let { vm.pickMonth(it.minus(1, ChronoUnit.MONTHS)) }
                coroutineScope.launch(block = ScrollDaysToStartOnPreviousMonth(daysScrollState))
            })
        }

        //days
        Row(
            Modifier
                .fillMaxWidth()
                .height(53.dp)
                .horizontalScroll(daysScrollState),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(12.dp))
            // The lookup key is the first day of the selected month, so any day within a month
            // resolves to the same entry. For example, the 1st and the 17th of a month both use
            // the key for the 1st.
            val dates = uiState.visibleDates[uiState.selectedMonth?.with(TemporalAdjusters.firstDayOfMonth())]
            dates?.forEach { date ->
                val day = date.dayOfMonth.toString()
                val selectedDay = uiState.selectedDate

                // isTheSameDay is plain equality, so a null selectedDate leaves every cell
                // unselected.
                val isSelectedDate = selectedDay?.isTheSameDay(date) == true
                // LocalDate.now() uses the system zone, and it is re-read on every recomposition.
                val isToday = date == LocalDate.now()
                // A day is tappable only if one of the state's instants, converted to a local date
                // in the system zone, equals it. An instant late in the UTC evening can therefore
                // enable the next local day on a device ahead of UTC. The search is linear for
                // every cell.
                val isEnabled = uiState.dates?.data?.data?.find {
                    LocalDate.ofInstant(
                        it, ZoneId.systemDefault()
                    ).isTheSameDay(date)
                } != null


                // The first argument is the narrow weekday name with its first character
                // titlecased. Today is passed as the blue dot and the selected date as the golden
                // one, so a selected today shows only the blue dot.
                CalendarDay(
                    date.dayOfWeek.getDisplayName(
                        TextStyle.NARROW,
                        if (Locale.current.language == "sr") serbianLatinLocale()
                        else java.util.Locale.forLanguageTag(Locale.current.toLanguageTag())
                    ).replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() },
                    day,
                    isEnabled,
                    isToday,
                    isSelectedDate
                ) { vm.pickDate(date) }
            }
            Spacer(Modifier.width(12.dp))
        }

        // Matches
        uiState.matches?.data?.data.let {
            // NoData appears only when the list is null or empty and the status is not LOADING, so
            // nothing is shown while loading.
            if (it == null || it.isEmpty()) if (uiState.matches?.status != Status.LOADING) NoData(
                Modifier.fillMaxSize(),
                null
            )
        }
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 20.dp, bottom = 90.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            // Falling back to an empty list makes items receive a count of zero instead of failing
            // on null.
            val matches = uiState.matches?.data?.data ?: emptyList()
            // one list entry per match
            items(
                matches.size,
                null,
                UpcomingMatchesContentType(
                    UpcomingMatchDefaultKey,
                    matches
                ),
            ) { index -> UpcomingMatchesItem(matches)(this, index) }
        }
    }
}

@Composable
fun RoundNumber(value: String, enabled: Boolean) {
    // The border and the digits share one colour: primary when enabled, GrayDivider when not.
    val color = if (enabled) MaterialTheme.colorScheme.primary else GrayDivider
    // The fixed 26 dp size together with wrapContentHeight keeps the digits vertically centred
    // inside the circular border.
    Text(
        value,
        Modifier
            .size(26.dp)
            .border(1.dp, color, CircleShape)
            .wrapContentHeight(),
        style = MaterialTheme.typography.titleSmall.copy(
            color = color,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun CalendarDay(
    letter: String,
    number: String,
    enabled: Boolean,
    blueDot: Boolean,
    goldenDot: Boolean,
    onClick: () -> Unit,
) {
    // clickable(enabled) ignores taps on disabled days, so onClick only fires for days that have
    // data.
    Column(Modifier.clickable(enabled) { onClick() }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            letter, style = MaterialTheme.typography.labelMedium.copy(
                color = if (enabled) MaterialTheme.colorScheme.primary else GrayDivider
            )
        )
        Spacer(modifier = Modifier.height(3.dp))
        RoundNumber(number, enabled)
        // At most one dot is drawn, and blueDot takes priority over goldenDot. When neither flag
        // is set, the 3 dp spacer is skipped as well, so the cell is shorter.
        if (blueDot) {
            Spacer(modifier = Modifier.height(3.dp))
            Box(
                Modifier
                    .size(4.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape))
        } else if (goldenDot) {
            Spacer(modifier = Modifier.height(3.dp))
            Box(
                Modifier
                    .size(4.dp)
                    .background(YellowLight, CircleShape))
        }
    }
}

@Composable
fun UpcomingMatchItem(
    modifier: Modifier,
    hostImageUrl: String,
    hostName: String,
    guestImageUrl: String,
    guestName: String,
    round: Int?,
    hall: String?,
    time: Instant?,
) {
    // The three children are weighted 1, 1.5 and 1, so the middle column takes 1.5 of 3.5 parts,
    // about 43% of the width after the 12 dp horizontal padding.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = modifier
            .shadow(
                4.dp,
                shape = RoundedCornerShape(20.dp)
            )
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .height(125.dp)
            .padding(horizontal = 12.dp)
    ) {
        TeamItem(Modifier.weight(1f), hostImageUrl, hostName)
        Column(
            Modifier.weight(1.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each optional line is simply left out when null, but the 10 dp spacers always
            // remain, so the vertical spacing stays constant.
            round?.let {
                Text(
                    stringResource(R.string.round_formatted, it),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.primary
                    )
                )
            }
            Spacer(Modifier.height(10.dp))
            hall?.let {
                // Long hall names are capped at two lines and ellipsized, which keeps them inside
                // the card's fixed 125 dp height.
                Text(
                    it,
                    Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        MaterialTheme.colorScheme.primary,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            Spacer(Modifier.height(10.dp))
            // One instant yields two lines, both in the system zone: the short localized date
            // first, then the short localized time.
            time?.let {
                Text(
                    it.atZone(ZoneId.systemDefault()).toLocalDateTime().format(
                        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                    ),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = MaterialTheme.colorScheme.primary,
                    )
                )
                // Despite its name, dateText holds the short localized time, not the date.
                val dateText = it.atZone(ZoneId.systemDefault()).toLocalDateTime().format(
                    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                )
                Text(
                    dateText,
                    style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.primary)
                )
            }
        }
        TeamItem(Modifier.weight(1f), guestImageUrl, guestName)
    }
}


@Composable
fun Header(selectedMonth: LocalDate?, onNextClick: () -> Unit, onPreviousClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Previous sits on the left and next on the right. The next button is rotated by 180
        // degrees, which also rotates its icon content.
        IconButton({ onPreviousClick() }, Modifier, content = CalendarScreenComposables.previousMonthArrow)
        selectedMonth?.let {
            // The full month name is titlecased on its first character only, using the default JVM
            // locale for that step.
            Text(
                it.month.getDisplayName(
                    TextStyle.FULL,
                    if (Locale.current.language == "sr") serbianLatinLocale()
                    else java.util.Locale.forLanguageTag(Locale.current.toLanguageTag())
                )
                    .replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString()
                    },
                Modifier,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        IconButton({ onNextClick() }, Modifier.rotate(180f), content = CalendarScreenComposables.nextMonthArrow)
    }
}

/**
 * Equality of LocalDate compares year, month and day, so a null other always gives false.
 */
fun LocalDate.isTheSameDay(other: LocalDate?): Boolean {
    return this == other
}

@Preview(showSystemUi = true)
@Composable
fun PreviewUpcomingMatch(
    host: Team = Team(
        "aaaaa",
        "ZLATIBOR GOLD GONDOLA",
        "https://images.example/uploads/team-host.jpeg"
    ),
    guest: Team = Team(
        "bbbb",
        "ZDRAVLJE LESKOVAC",
        "https://images.example/uploads/team-guest.jpeg"
    )
) {
    // The default teams both supply logo URLs, so the non-null assertions hold for this preview.
    KlsTheme {
        UpcomingMatchItem(
            Modifier,
            host.logoUrl!!,
            host.name,
            guest.logoUrl!!,
            guest.name,
            1,
            "Hala Pionir",
            Instant.now()
        )
    }
}

private fun serbianLatinLocale(): java.util.Locale {
    // Sets language sr, region RS and script Latn explicitly, so weekday and month names for
    // Serbian come out in Latin script.
    return java.util.Locale.Builder().setLanguage("sr").setRegion("RS").setScript("Latn").build()
}
