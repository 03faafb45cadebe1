/*
 * Holds an empty composable that is passed as the tab row's divider, so no divider is drawn.
 */
package com.teldenor.kls.ui.components

import androidx.compose.runtime.Composable

object KlsTabRowComposables {
    internal val noDivider: @Composable () -> Unit = {}
}
