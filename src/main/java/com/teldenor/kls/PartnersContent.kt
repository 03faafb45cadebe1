/*
 * Shows the partners screen with the inner padding and a SetPartnersTitle bound to the shared
 * titleState, so each title the screen reports is written into that state.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.teldenor.kls.ui.partners.PartnersScreen

class PartnersContent(
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Remembered per titleState, so one SetPartnersTitle instance is reused across
        // recompositions.
        PartnersScreen(
            innerPadding,
            remember(titleState) { SetPartnersTitle(titleState) }
        )
    }

}
