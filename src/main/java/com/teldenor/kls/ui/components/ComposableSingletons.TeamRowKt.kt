package com.teldenor.kls.ui.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$TeamRowKt` {
    internal val lambda1: @Composable () -> Unit = {
        TeamRow(
            "9",
            "https://images.example/team-logo.jpeg",
            "SPA"
        )
    }
}
