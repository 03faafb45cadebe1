/*
 * Shows the organization screen with a title setter that writes into the shared titleState; no
 * padding or controller is passed, and invoke reads nothing from the back stack entry.
 */
package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.teldenor.kls.ui.organization.OrganizationScreen

internal class OrganizationContent(
    private val titleState: MutableState<String>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        OrganizationScreen(
            changeTitle = { title -> titleState.value = title },
        )
    }
}
