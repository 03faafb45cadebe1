/*
 * Holds a shared composable lambda that draws nothing, for empty content.
 */
package com.teldenor.kls.ui.news

import androidx.compose.runtime.Composable

internal object NewsScreenComposables {
    val emptyContent: @Composable () -> Unit = {}
}
