package com.teldenor.kls.ui.calendar

import androidx.compose.foundation.ScrollState

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the calendar days row back to the start.
 */
internal class ScrollDaysToStartOnPreviousMonth(
    private val daysScrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        daysScrollState.scrollTo(0)
    }
}
