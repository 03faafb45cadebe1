/*
 * Lets a navigation route render HomeScreen with the controller and padding stored at
 * construction.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.home.HomeScreen

class HomeContent(
    private val navController: NavHostController, private val innerPadding: PaddingValues
) {

    /**
     * Matches the composable content lambda's receiver and parameter so the graph can call it as
     * (this, it); neither value is passed on to HomeScreen.
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        HomeScreen(navController = navController, innerPadding = innerPadding)
    }
}
