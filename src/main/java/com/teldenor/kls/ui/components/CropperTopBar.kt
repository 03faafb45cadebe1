package com.teldenor.kls.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import com.calretor.easycrop.CropState

/** Largest cropped profile picture, in pixels; a larger cut is scaled down to fit. */
val croppedImageMaxSize = IntSize(1024, 1024)

/** Top bar of the cropper dialog: back cancels, refresh resets the region, done accepts it. */
@Composable
fun CropperTopBar(state: CropState) {
    TopAppBar(
        title = cropperTopBarNoTitle,
        navigationIcon = { IconButton(onClick = { state.done(accept = false) }, content = cropperBackIcon) },
        actions = {
            IconButton(onClick = state::reset, content = cropperResetIcon)
            IconButton(onClick = { state.done(accept = true) }, content = cropperDoneIcon)
        }
    )
}
