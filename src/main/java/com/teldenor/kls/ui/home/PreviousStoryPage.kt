/*
 * When the pager can scroll backward, moves it one page back in a coroutine on scope; on the first
 * page it pops the back stack instead. scrollToPage jumps without animation.
 */
package com.teldenor.kls.ui.home

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviousStoryPage(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        with(pagerState) {
            if (canScrollBackward) scope.launch {
                scrollToPage(currentPage - 1)
            }
            else navController.popBackStack()
        }
    }
}
