/*
 * Shows the splash screen with a remembered callback that sets splashSeen to true. Calling it
 * again leaves the value at true.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import com.teldenor.kls.ui.SplashScreen

class SplashScreenContent(
    private val splashSeen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        SplashScreen(remember(splashSeen) { { splashSeen.value = true } })
    }
}
