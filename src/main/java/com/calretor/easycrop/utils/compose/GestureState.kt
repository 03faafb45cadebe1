package com.calretor.easycrop.utils.compose

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import java.util.concurrent.atomic.AtomicReference

/** What one touch gesture has done so far, kept up to date by [onGestures]. */
internal class GestureData {
    var isDrag = false
    var isZoom = false
    var pointers = 0
    var firstPos = Offset.Zero
    var pos = Offset.Zero
    var nextPos = Offset.Zero
}

internal interface DragGesture {
    fun onBegin(x: Float, y: Float) {}
    fun onNext(dx: Float, dy: Float, px: Float, py: Float, pointers: Int)
}

internal interface ZoomGesture {
    fun onBegin(x: Float, y: Float) {}
    fun onNext(factor: Float, px: Float, py: Float)
}

/** A one-finger drag or a pinch, whichever the gesture starts as. */
internal class GestureState(val drag: DragGesture, val zoom: ZoomGesture)

/**
 * Feeds touch gestures to [state]: one pointer drags, two or more zoom. The first handler keeps
 * the pointer count and position of the running gesture; the transform detector then hands each
 * step to [OnTransformGesture].
 */
internal fun Modifier.onGestures(state: GestureState): Modifier {
    val info = AtomicReference<GestureData?>(GestureData())
    return pointerInput(state) {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            info.set(GestureData().apply { firstPos = down.position; pos = down.position; nextPos = down.position; pointers = 1 })
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val pressed = event.changes.filter { it.pressed }
                info.get()!!.pointers = pressed.size
                pressed.firstOrNull()?.let { info.get()!!.nextPos = it.position }
            } while (pressed.isNotEmpty())
        }
    }.pointerInput(state) {
        detectTransformGestures(onGesture = OnTransformGesture(info, state))
    }
}
