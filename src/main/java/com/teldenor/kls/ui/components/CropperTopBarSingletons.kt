package com.teldenor.kls.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@JvmField
internal val cropperTopBarLambda1: @Composable () -> Unit = {
}

@JvmField
internal val cropperTopBarLambda2: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        null,
        tint = MaterialTheme.colorScheme.primary
    )
}

@JvmField
internal val cropperTopBarLambda3: @Composable () -> Unit = {
    Icon(
        Icons.Default.Refresh,
        null,
        tint = MaterialTheme.colorScheme.primary
    )
}

@JvmField
internal val cropperTopBarLambda4: @Composable () -> Unit = {
    Icon(
        Icons.Default.Done,
        null,
        tint = MaterialTheme.colorScheme.primary
    )
}
