package com.teldenor.kls.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class CustomSliderCustomSliderClosure1x2x1x1x1(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }

}
