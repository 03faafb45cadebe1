/*
 * Draws one thumbnail cell of a lazy list by index. Coil loads the photo's thumbnail
 * asynchronously, crops it to fill a 122 by 86 dp box and clips it to rounded corners. Tapping the
 * cell moves the shared pager index to the photo's position.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.teldenor.kls.model.FileDto

internal class PhotoThumbnailItem(
    private val items: List<FileDto>,
    private val photos: List<FileDto>,
    private val pagerCurrentIndexState: MutableState<Int?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items decides which photo this row shows, while photos gives the pager order, so one
        // photo can sit at different positions in each list.
        val photo = items[index]

        // The clip comes before clickable, so the touch ripple stays inside the rounded corners.
        AsyncImage(
            model = photo.thumbnail_url,
            contentDescription = null,
            modifier = Modifier
                .size(122.dp, 86.dp)
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    onClick = SetPagerIndexAction(photos, photo, pagerCurrentIndexState)
                ),
            contentScale = ContentScale.Crop
        )
    }
}
