package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.gallery.AlbumsScreen

import kotlinx.coroutines.flow.MutableStateFlow

class AlbumsContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val filter: MutableStateFlow<Boolean?>,
    private val title: MutableState<String>,
    private val gallerySortIcon: MutableIntState
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AlbumsScreen(
            navController = navController,
            innerPadding = innerPadding,
            filter = filter,
            changeTitle = remember(title) { { text: String -> title.value = text } },
            gallerySortIcon = remember(gallerySortIcon) { { id: Int -> gallerySortIcon.intValue = id } }
        )
    }
}
