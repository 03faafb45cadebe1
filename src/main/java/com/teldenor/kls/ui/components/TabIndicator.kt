package com.teldenor.kls.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teldenor.kls.ui.theme.Yellow

/**
 * Draws a full-width solid bar, by default 3 dp tall in the theme Yellow, for marking the selected
 * tab.
 */
@Composable
fun TabIndicator(modifier: Modifier = Modifier, height: Dp = 3.dp, color: Color = Yellow) {
    // Width is forced after the caller's modifier, so a width set by the caller can be overridden
    // by fillMaxWidth.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(height)
        .background(color))
}
