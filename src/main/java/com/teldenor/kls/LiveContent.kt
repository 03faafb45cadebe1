package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.teldenor.kls.ui.live.LiveScreen

class LiveContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LiveScreen(navController, innerPadding)
    }
}
