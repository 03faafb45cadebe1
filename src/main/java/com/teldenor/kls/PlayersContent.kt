/*
 * Shows the player list with the NavHostController, the inner padding, the filter flow and a title
 * setter that writes into titleState. The flow itself is handed over rather than its current
 * value, so PlayersScreen sees each later filter value, such as a write of true.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.players.PlayersScreen

import kotlinx.coroutines.flow.MutableStateFlow

internal class PlayersContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val filter: MutableStateFlow<Boolean?>,
    private val titleState: MutableState<String>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        PlayersScreen(
            navController = navController,
            innerPadding = innerPadding,
            filter = filter,
            changeTitle = { title -> titleState.value = title },
        )
    }
}
