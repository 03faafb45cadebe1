/*
 * Animates the pager to the bound page and suspends until the scroll ends. Its (CoroutineScope)
 * shape lets an instance stand in for a launch block.
 */
package com.teldenor.kls.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToSliderPage(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }

}
