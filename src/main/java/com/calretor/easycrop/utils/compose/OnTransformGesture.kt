package com.calretor.easycrop.utils.compose

import androidx.compose.ui.geometry.Offset
import java.util.concurrent.atomic.AtomicReference

// on drag + on zoom implementation
internal class OnTransformGesture(
    private val info: AtomicReference<GestureData?>,
    private val state: GestureState
) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // no gesture started yet: pick drag or zoom by pointer count
        if (!info.get()!!.isDrag && !info.get()!!.isZoom) {
            // a single pointer starts a drag, more than one start a zoom
            if(info.get()!!.pointers == 1) {
                state.drag.onBegin(info.get()!!.firstPos.x, info.get()!!.firstPos.y)
                info.get()!!.pos = info.get()!!.firstPos
                info.get()!!.isDrag = true
            } else if(info.get()!!.pointers > 1) {
                state.zoom.onBegin(centroid.x, centroid.y)
                info.get()!!.isZoom = true
            }
        }

        // drag it
        if (info.get()!!.isDrag) {
            state.drag.onNext(
                dx = info.get()!!.nextPos.x - info.get()!!.pos.x, dy = info.get()!!.nextPos.y - info.get()!!.pos.y,
                px = info.get()!!.nextPos.x, py = info.get()!!.nextPos.y,
                pointers = info.get()!!.pointers
            )
            info.get()!!.pos = info.get()!!.nextPos
        }
        // zoom it
        else if (info.get()!!.isZoom && zoom != 1f) {
            state.zoom.onNext(
                factor = zoom,
                px = centroid.x, py = centroid.y
            )
        }
    }
}
