/*
 * Stores four composable lambdas as top-level values, so each caller can reuse the same lambda
 * instance across recompositions instead of building a new one. Three draw a Material icon tinted
 * with the theme's primary color and with a null content description. The fourth renders nothing.
 */
package com.teldenor.kls.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The body is empty, so invoking this lambda emits no UI at all.
 */
@JvmField
internal val cropperTopBarNoTitle: @Composable () -> Unit = {
}

@JvmField
internal val cropperBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        null,
        tint = MaterialTheme.colorScheme.primary
    )
}

@JvmField
internal val cropperResetIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Refresh,
        null,
        tint = MaterialTheme.colorScheme.primary
    )
}

@JvmField
internal val cropperDoneIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Done,
        null,
        tint = MaterialTheme.colorScheme.primary
    )
}
