/*
 * Draws one album cell of a lazy grid by index as a full-width GalleryItem. A click opens that
 * album's gallery screen through OpenGalleryAction.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.teldenor.kls.model.Gallery

internal class AlbumGridItemContent(
    private val albums: List<Gallery>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        GalleryItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = OpenGalleryAction(navController, albums, index)),
            gallery = albums[index]
        )
    }
}
