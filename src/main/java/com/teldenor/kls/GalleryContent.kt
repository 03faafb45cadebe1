package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.gallery.GalleryScreen

class GalleryContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val title: MutableState<String>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        GalleryScreen(
            navController = navController,
            innerPadding = innerPadding,
            changeTitle = remember(title) { { text: String -> title.value = text } }
        )
    }
}
