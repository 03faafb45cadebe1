package com.teldenor.kls.ui.news

import androidx.compose.runtime.Composable

internal object NewsScreenComposables {
    val `lambda-1`: @Composable () -> Unit = {}
}
