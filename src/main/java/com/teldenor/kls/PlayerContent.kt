/*
 * Shows a player's screen and links it to state shared with the top bar. The screen writes the
 * title and the favourite flag into MutableStates, and it reads favourite clicks from the
 * favoriteClick flow.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.players.PlayerScreen

import kotlinx.coroutines.flow.MutableStateFlow

internal class PlayerContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>,
    private val isFavoriteState: MutableState<Boolean?>,
    private val favoriteClick: MutableStateFlow<Boolean?>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // isFavoriteState is nullable, so the screen can clear the flag as well as set it. The
        // flow is passed whole rather than its current value, so later writes still reach the
        // screen.
        PlayerScreen(
            navController = navController,
            innerPadding = innerPadding,
            changeTitle = { title -> titleState.value = title },
            setIsFavorite = { isFavorite -> isFavoriteState.value = isFavorite },
            favoriteClick = favoriteClick,
        )
    }
}
