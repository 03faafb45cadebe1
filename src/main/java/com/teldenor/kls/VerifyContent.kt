/*
 * Shows the email verification screen with only the NavHostController. It sets no title, and
 * ShowTopBar hides the top bar on the "verify" route.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.register.VerificationScreen

class VerifyContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        VerificationScreen(navController)
    }
}
