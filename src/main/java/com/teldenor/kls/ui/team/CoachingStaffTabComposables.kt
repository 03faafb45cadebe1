/*
 * One no-op composable instance, so callers can reuse a single lambda object.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.Composable

// Empty composable content.
object CoachingStaffTabComposables {
    @JvmField
    val emptyContent: @Composable () -> Unit = {}
}
