/*
 * Crops the image at the captured URI, which is read when the action runs, to at most
 * croppedImageMaxSize. It saves the bitmap to a new image file and hands that file's URI to the
 * view model as the profile picture.
 */
package com.teldenor.kls.ui.profile

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calretor.easycrop.CropError
import com.calretor.easycrop.CropResult
import com.calretor.easycrop.ImageCropper
import com.calretor.easycrop.crop
import com.teldenor.kls.ui.components.croppedImageMaxSize
import kotlinx.coroutines.CoroutineScope

class CropCapturedImage(
    private val imageCropper: ImageCropper,
    private val context: Context,
    private val viewModel: EditProfileViewModel,
    private val capturedImageUri: MutableState<Uri>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = imageCropper.crop(
            capturedImageUri.value,
            context,
            croppedImageMaxSize
        )
        // A cancelled or failed crop returns here and leaves the existing picture and file
        // untouched.
        if (result == CropResult.Cancelled || result is CropError) return
        if (result is CropResult.Success) {
            // The previous cropped file is deleted before a new one replaces it, so repeated crops
            // do not pile up files.
            viewModel.capturedFile?.delete()
            viewModel.capturedFile = context.createImageFile()
            val file = viewModel.capturedFile

            if (file != null) {
                // The save may yield a null URI, which is passed on as it is.
                val newUri: Uri? = saveBitmapToFile(
                    context,
                    file,
                    result.bitmap
                )
                viewModel.updateProfileImage(newUri)
            }
        }
    }
}
