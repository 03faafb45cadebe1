/*
 * Shows the profile screen with the NavHostController, the inner padding and a setter that writes
 * the screen's title into the shared titleState.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.profile.ProfileScreen

internal class ProfileContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The arguments are named, so their order need not follow ProfileScreen's parameters. The
        // title lambda is built anew on each recomposition.
        ProfileScreen(
            navController = navController,
            innerPadding = innerPadding,
            changeTitle = { title -> titleState.value = title },
        )
    }
}
