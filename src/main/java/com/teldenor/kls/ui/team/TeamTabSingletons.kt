package com.teldenor.kls.ui.team

import androidx.compose.runtime.Composable

object TeamTabSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {}
}
