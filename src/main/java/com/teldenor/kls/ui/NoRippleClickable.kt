/*
 * Extends any Modifier with a click handler that shows no pressed-state feedback, because the
 * indication is null.
 */
package com.teldenor.kls.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable modifier without any click indication (no ripple).
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Remembered inside composed so each call site keeps one interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null, // no ripple
        onClick = onClick
    )
}
