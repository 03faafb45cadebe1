/*
 * Composes one row of the live match list from an index into an untyped item list, choosing a
 * live-score row or an upcoming row by comparing the match date with the clock.
 */
package com.teldenor.kls.ui.live

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teldenor.kls.model.Match
import java.time.Instant

/**
 * Item content of the live list: a started match shows its score, any other one is shown as upcoming.
 */
class LiveMatchesItem(
    val items: List<Any>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every item must be a Match, or this cast throws.
        val match = items[index] as Match

        // Reading the date into a local lets the null check smart-cast it.
        val date = match.date
        // A start time already passed means live; a null or future date falls to the upcoming row,
        // and the clock is read only when this item recomposes.
        if (date != null && date.isBefore(Instant.now())) {
            LiveScoreItem(
                modifier = Modifier,
                hostImageUrl = match.hostImageUrl,
                hostName = match.hostName,
                hostScore = match.hostResult,
                guestImageUrl = match.guestImageUrl,
                guestName = match.guestName,
                guestScore = match.guestResult,
                round = match.round,
                time = match.date,
            )
        } else {
            UpcomingMatchItem(
                modifier = Modifier,
                hostImageUrl = match.hostImageUrl,
                hostName = match.hostName,
                guestImageUrl = match.guestImageUrl,
                guestName = match.guestName,
                round = match.round,
                hall = match.hall,
                time = match.date,
            )
        }
    }
}
