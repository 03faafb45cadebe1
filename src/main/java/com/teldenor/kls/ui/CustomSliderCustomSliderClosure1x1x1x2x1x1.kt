package com.teldenor.kls.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class CustomSliderCustomSliderClosure1x1x1x2x1x1(
    private val scaleFactor: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
        }
    }

}
