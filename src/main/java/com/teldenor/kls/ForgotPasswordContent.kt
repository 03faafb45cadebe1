package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.reset_password.ForgotPasswordScreen

class ForgotPasswordContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ForgotPasswordScreen(navController, innerPadding)
    }
}
