package com.calretor.easycrop.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.calretor.easycrop.CropState
import com.calretor.easycrop.CropperStyle
import com.calretor.easycrop.utils.compose.DragGesture
import com.calretor.easycrop.utils.compose.GestureState
import com.calretor.easycrop.utils.compose.ZoomGesture
import com.calretor.easycrop.utils.compose.onGestures
import kotlin.math.min

/**
 * Full-screen cropper: [topBar] above the image, which is fitted to the space left. The crop region
 * is drawn over it, the rest dimmed; dragging moves the region and pinching zooms it. Dismissing
 * the dialog cancels the crop.
 */
@Composable
fun ImageCropperDialog(state: CropState, style: CropperStyle = CropperStyle(), topBar: @Composable (CropState) -> Unit) {
    Dialog(onDismissRequest = { state.done(accept = false) }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxSize().background(Color.Black)) {
            topBar(state)
            CropArea(state, style, Modifier.fillMaxWidth().weight(1f))
        }
    }
}

@Composable
private fun CropArea(state: CropState, style: CropperStyle, modifier: Modifier) {
    val image = state.bitmap
    // screen pixels per image pixel, from the last layout; drag deltas are divided by it
    val scale = remember(state) { floatArrayOf(1f) }
    val gestures = remember(state) {
        GestureState(
            drag = object : DragGesture {
                override fun onNext(dx: Float, dy: Float, px: Float, py: Float, pointers: Int) = state.move(dx / scale[0], dy / scale[0])
            },
            zoom = object : ZoomGesture {
                override fun onNext(factor: Float, px: Float, py: Float) = state.zoom(factor)
            }
        )
    }
    Canvas(modifier.onGestures(gestures)) {
        scale[0] = min(size.width / image.width, size.height / image.height)
        val shown = Size(image.width * scale[0], image.height * scale[0])
        translate((size.width - shown.width) / 2, (size.height - shown.height) / 2) {
            drawImage(image, dstSize = IntSize(shown.width.toInt(), shown.height.toInt()), dstOffset = IntOffset.Zero)
            val region = state.region
            val topLeft = Offset(region.left * scale[0], region.top * scale[0])
            val regionSize = Size(region.width * scale[0], region.height * scale[0])
            val dim = Color.Black.copy(alpha = 0.6f)
            drawRect(dim, Offset.Zero, Size(shown.width, topLeft.y))
            drawRect(dim, Offset(0f, topLeft.y + regionSize.height), Size(shown.width, shown.height - topLeft.y - regionSize.height))
            drawRect(dim, Offset(0f, topLeft.y), Size(topLeft.x, regionSize.height))
            drawRect(dim, Offset(topLeft.x + regionSize.width, topLeft.y), Size(shown.width - topLeft.x - regionSize.width, regionSize.height))
            translate(topLeft.x, topLeft.y) {
                val outline = (style.shapes.firstOrNull() ?: RectangleShape).createOutline(regionSize, layoutDirection, this)
                drawOutline(outline, Color.White, style = Stroke(2f))
                val handles = listOf(0f, 1f).flatMap { x -> listOf(0f, 1f).map { y -> Offset(x, y) } } +
                    if (style.secondaryHandles) listOf(Offset(0.5f, 0f), Offset(0.5f, 1f), Offset(0f, 0.5f), Offset(1f, 0.5f)) else emptyList()
                handles.forEach { drawCircle(Color.White, 6f, Offset(it.x * regionSize.width, it.y * regionSize.height)) }
            }
        }
    }
}
