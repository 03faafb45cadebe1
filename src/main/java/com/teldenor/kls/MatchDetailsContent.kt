package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.teldenor.kls.ui.scores.match_details.MatchScreen

class MatchDetailsContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        MatchScreen(
            navController,
            innerPadding,
            remember(titleState) { { newTitle: String -> titleState.value = newTitle } },
        )
    }

}
