package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import com.teldenor.kls.ui.news.NewsDetailsScreen

/**
 * NewsDetails navigation destination.
 */
class NewsDetailsContent(
    private val innerPadding: PaddingValues,
    private val title: MutableState<String>,
    private val shareUrl: MutableState<String?>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        NewsDetailsScreen(
            innerPadding = innerPadding,
            changeTitle = remember(title) { SetNewsDetailsTitle(title) },
            shareUrl = remember(shareUrl) { SetNewsDetailsShareUrl(shareUrl) }
        )
    }
}
