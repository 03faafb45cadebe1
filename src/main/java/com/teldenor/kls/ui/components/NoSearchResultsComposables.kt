/*
 * Preview lambda showing the no-results state filling all available space, so its vertical
 * centring is visible.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object NoSearchResultsComposables {
    internal val noSearchResultsPreview: @Composable () -> Unit = {
        NoSearchResults(Modifier.fillMaxSize())
    }
}
