/*
 * Shows one match's details as a vertically scrolling column. The column holds a score header, a
 * table of the total and four quarter scores for host and guest, and labelled facts about the
 * game. When match is null, nothing but the bottom spacer is drawn. The table gets two MatchData
 * rows, host then guest, together with a header-keyed map of column values built from those same
 * rows. Competition is always listed when a match is present, while round, hall and date each
 * appear only when non-null.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R
import com.teldenor.kls.model.Match
import com.teldenor.kls.ui.components.LabeledInfo
import com.teldenor.kls.ui.components.MyTable
import com.teldenor.kls.ui.scores.ScoreItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * date and round are nullable on their own, so a present match can still show without them.
 */
@Composable
fun DetailsTab(
    match: Match?,
    date: Instant?,
    leagueName: String,
    round: Int?
) {
    // rememberScrollState keeps the scroll position across recompositions; this outer column owns
    // the scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (match != null) {
                Spacer(Modifier.height(30.dp))
                ScoreItem(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
                    hostImageUrl = match.hostImageUrl,
                    hostName = match.hostName,
                    hostScore = match.hostResult,
                    guestImageUrl = match.guestImageUrl,
                    guestName = match.guestName,
                    guestScore = match.guestResult,
                )

                Spacer(Modifier.height(30.dp))
                // Header order is significant: index 0 holds the total score and indexes 1 to 4
                // the quarters, and the filling loop below reads headers by index.
                val headers = listOf("S", "P1", "P2", "P3", "P4")

                // Host comes first and guest second, which fixes the order of values in every
                // column list. The result goes through ?.toString(), so a missing result stays
                // null instead of becoming the text "null".
                val datas = listOf(
                    MatchData(
                        match.hostImageUrl,
                        match.hostShortName,
                        match.hostResult?.toString(),
                        match.hostFirstQuarter,
                        match.hostSecondQuarter,
                        match.hostThirdQuarter,
                        match.hostFourthQuarter,
                        1
                    ),
                    MatchData(
                        match.guestImageUrl,
                        match.guestShortName,
                        match.guestResult?.toString(),
                        match.guestFirstQuarter,
                        match.guestSecondQuarter,
                        match.guestThirdQuarter,
                        match.guestFourthQuarter,
                        2
                    )
                )

                // Column values per header: score, then each quarter, one entry per team
                val data = mutableMapOf<String, MutableList<Any?>>()
                // Each header gets an empty list first, because the ?.add calls below would
                // silently skip a header with no entry.
                headers.forEach {
                    data[it] = mutableListOf()
                }

                // Each column gets one value per team in row order. For example, data["S"] ends as
                // [host result, guest result] and data["P1"] as [host first quarter, guest first
                // quarter].
                datas.forEach {
                    data[headers[0]]?.add(it?.score)
                    data[headers[1]]?.add(it?.p1)
                    data[headers[2]]?.add(it?.p2)
                    data[headers[3]]?.add(it?.p3)
                    data[headers[4]]?.add(it?.p4)
                }

                // The fixed 135.dp height gives the table a bounded size inside the vertically
                // scrolling parent.
                Column(modifier = Modifier.height(135.dp)) {
                    MyTable(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                        listItems = datas,
                        headers = headers,
                        cellContent = DetailsTabComposables.teamCell,
                        firstHeader = stringResource(R.string.team),
                        columnPadding = 14.dp,
                        headersWithData = data,
                    )
                }

                Spacer(Modifier.height(30.dp))
                // uppercase() with no argument follows the device's default locale.
                BlueHeader(text = stringResource(R.string.game_details).uppercase())
                Spacer(Modifier.height(8.dp))

                LabeledInfo(
                    Modifier.padding(horizontal = 18.dp, vertical = 0.dp),
                    R.string.competition,
                    leagueName
                )

                // The round number is placed into the round_formatted string resource rather than
                // shown raw.
                if (round != null) {
                    LabeledInfo(
                        Modifier.padding(horizontal = 18.dp, vertical = 0.dp),
                        R.string.round,
                        stringResource(R.string.round_formatted, round)
                    )
                }

                match.hall?.let {
                    LabeledInfo(
                        Modifier.padding(horizontal = 18.dp, vertical = 0.dp), R.string.hall, it
                    )
                }

                // The instant is turned into a local date in the device's time zone and shown in
                // MEDIUM localized style with no time. An instant near midnight UTC can therefore
                // show a different day on devices in different zones.
                date?.let {
                    val formattedDate =
                        date.atZone(ZoneId.systemDefault()).toLocalDateTime()
                            .format(
                                DateTimeFormatter.ofLocalizedDate(
                                    FormatStyle.MEDIUM
                                )
                            )

                    LabeledInfo(
                        Modifier.padding(horizontal = 18.dp, vertical = 0.dp),
                        R.string.date,
                        formattedDate
                    )
                }
            }
            // This spacer sits outside the match check, so it is drawn even when match is null.
            Spacer(Modifier.height(50.dp))
        }
    }
}
