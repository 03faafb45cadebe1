/*
 * Shows a gallery's photos as a two-column grid of cropped thumbnails and opens a pager over the
 * grid when one is tapped. UI state comes from the view model's state flow, and the gallery's name
 * is passed to the caller through changeTitle. One remembered index links the two views: a tap
 * sets it, the pager takes it as its starting photo, and dismissing sets it back to null.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.teldenor.kls.downloadFile

@Composable
fun GalleryScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    vm: GalleryViewModel = hiltViewModel()
) {
    // Collecting the flow as state makes each new uiState recompose this screen.
    val uiState by vm.uiState.collectAsState()

    // Null means no pager is shown; any other value is the position in photos that was tapped.
    var pagerCurrentIndex by remember { mutableStateOf<Int?>(null) }

    val gallery = uiState.galleryResource?.data?.data

    // Keyed on gallery, so the title is sent once for each new gallery value rather than on every
    // recomposition; a null gallery or name sends an empty title.
    LaunchedEffect(gallery) {
        changeTitle(uiState.galleryResource?.data?.data?.name ?: "")
    }
    Box(modifier = Modifier
        .padding(innerPadding)
        .navigationBarsPadding()
        .fillMaxSize()) {
        uiState.galleryResource?.data.let {
            // Nothing is drawn until photos is non-null; an empty list gives an empty grid.
            it?.data?.photos?.let { photos ->
                LazyVerticalGrid(GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 90.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Iterating by index rather than by item lets a tap hand its position straight
                    // to the pager.
                    items(photos.size) { index ->
                        AsyncImage(
                            model = photos[index].thumbnail_url,
                            contentDescription = null,
                            modifier = Modifier
                                .clickable {
                                    pagerCurrentIndex = index
                                }
                                .height(100.dp)
                                .fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
                // Declared after the grid inside the Box, so the pager is drawn on top of it; its
                // download action is passed on to downloadFile.
                pagerCurrentIndex?.let { currentIndex ->
                    GalleryImagesPager(
                        photos,
                        currentIndex,
                        onDismiss = { pagerCurrentIndex = null },
                        download = {
                            downloadFile(it)
                        },
                    )
                }

            }
        }

    }
}
