package com.teldenor.kls.ui.team

import androidx.compose.runtime.Composable

// Empty composable content.
object CoachingStaffTabSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {}
}
