/*
 * Suspend block that snaps the given pager straight to its stored page without an animated scroll,
 * and returns once the pager has moved there.
 */
package com.teldenor.kls.ui.stats

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollToPlayerStatisticsPage(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
