/*
 * Preview lambda that draws a TeamRow from three fixed sample string arguments.
 */
package com.teldenor.kls.ui.components

import androidx.compose.runtime.Composable

object TeamRowComposables {
    internal val teamRowPreview: @Composable () -> Unit = {
        TeamRow(
            "9",
            "https://images.example/team-logo.jpeg",
            "SPA"
        )
    }
}
