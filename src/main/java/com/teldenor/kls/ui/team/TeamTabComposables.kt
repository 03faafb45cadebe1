/*
 * Shared no-op composable, kept as one lambda instance for empty slots.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.Composable

object TeamTabComposables {
    @JvmField
    val emptyContent: @Composable () -> Unit = {}
}
