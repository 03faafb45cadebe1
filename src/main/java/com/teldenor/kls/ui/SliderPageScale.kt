/*
 * Scales a graphics layer equally on both axes. For example, a factor of 0.9 draws the page at 90%
 * of its width and height.
 */
package com.teldenor.kls.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class SliderPageScale(
    private val scaleFactor: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
        }
    }

}
