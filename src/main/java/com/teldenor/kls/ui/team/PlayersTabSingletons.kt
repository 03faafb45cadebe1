package com.teldenor.kls.ui.team

import androidx.compose.runtime.Composable

object PlayersTabSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {}
}
