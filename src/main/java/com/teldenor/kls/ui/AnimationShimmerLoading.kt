/*
 * Draws a bitmap icon under a tinted overlay whose clear diagonal band sweeps from the top-left
 * corner and restarts endlessly. An infinite transition animates one float from zero to a
 * size-derived bound. The canvas reads that float each frame as a linear gradient's end point.
 */
package com.teldenor.kls.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

@Composable
fun LampShimmerIcon(
    icon: ImageBitmap,
    modifier: Modifier = Modifier,
    durationMillis: Int = 2500,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
    // The bound is sqrt(3) times the bitmap diagonal, so the band clears the far corner: for
    // 24x24, sqrt(3456) ≈ 58.8.
    val maxOffset =
        sqrt((icon.width * icon.width + icon.height * icon.height)* 3f)

    val dimmedColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
    val transparentColor = Color.Transparent

    // Seven evenly spaced stops place the single transparent stop at the gradient midpoint, and
    // the rest dims the icon with primary at 30% alpha.
    val interval = listOf(
        dimmedColor, dimmedColor, dimmedColor, transparentColor, dimmedColor,
        dimmedColor, dimmedColor
    )

    val translateAnimation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = maxOffset,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmer animation"
    )

    Box(
        modifier = modifier.size(icon.width.dp, icon.height.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            bitmap = icon,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )

        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // A pixel's gradient fraction is (x+y)/(2v), so the clear band lies where x+y equals
            // v; with v reaching 58.8, it passes the 24x24 corner at x+y=48.
            drawRect(
                brush = Brush.linearGradient(
                    colors = interval,
                    start = Offset.Zero,
                    end = Offset(translateAnimation.value, translateAnimation.value),
                ),
            )
        }
    }
}
