package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$NoSearchResultsKt` {
    internal val lambda1: @Composable () -> Unit = {
        NoSearchResults(Modifier.fillMaxSize())
    }
}
