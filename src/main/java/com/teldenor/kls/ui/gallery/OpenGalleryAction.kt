/*
 * Click handler that navigates to the gallery route built from the id of the album at a fixed
 * index.
 */
package com.teldenor.kls.ui.gallery

import androidx.navigation.NavController
import com.teldenor.kls.model.Gallery

internal class OpenGalleryAction(
    private val navController: NavController,
    private val albums: List<Gallery>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate("gallery/${albums[index].id}")
    }
}
