/*
 * Jumps the pager to the page fixed at construction without animating, and suspends until the
 * scroll is done.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToProfilePage(
    private val pagerState: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
