package com.teldenor.kls.ui.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$KlsTabRowKt` {
    internal val lambda1: @Composable () -> Unit = {}
}
