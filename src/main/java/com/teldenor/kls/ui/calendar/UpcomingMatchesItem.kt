/*
 * Looks up the Match at the given index and passes its host, guest, round, hall and date to
 * UpcomingMatchItem along with a clickable modifier.
 */
package com.teldenor.kls.ui.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.teldenor.kls.model.Match

/**
 * Renders the upcoming match at the given index of the list.
 */
class UpcomingMatchesItem(
    private val items: List<Match>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, or this throws IndexOutOfBoundsException.
        val item = items[index]
        val modifier = Modifier.clickable { }
        // The arguments are positional, so the host fields must stay ahead of the guest fields to
        // match UpcomingMatchItem's parameter order.
        UpcomingMatchItem(
            modifier,
            item.hostImageUrl,
            item.hostName,
            item.guestImageUrl,
            item.guestName,
            item.round,
            item.hall,
            item.date
        )
    }
}
