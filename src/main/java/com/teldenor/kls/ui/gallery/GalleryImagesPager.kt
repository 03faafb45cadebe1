/*
 * Displays the files as a full-screen, swipeable image viewer over a half-transparent black
 * backdrop. Tapping the backdrop calls onDismiss, tapping the image toggles a download button, and
 * that button passes the current page's file to download.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.teldenor.kls.R
import com.teldenor.kls.model.FileDto
import com.teldenor.kls.ui.components.KlsButton

@Composable
fun GalleryImagesPager(
    images: List<FileDto>,
    initialPage: Int,
    onDismiss: () -> Unit,
    download: (file: FileDto) -> Unit,
) {
    // One flag serves the whole pager and is remembered outside it, so the button's visibility
    // carries over when the user swipes to another page.
    var showDownloadButton by remember {
        mutableStateOf(false)
    }

    // The page count is read through a lambda, so a change in list size updates the pager. With an
    // empty list there are no pages and nothing is drawn.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { images.size }
    )

    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is 80% of the width and square. Its own clickable takes taps on it, so
            // they toggle the button instead of reaching the backdrop's dismiss handler.
            Image(
                painter = rememberAsyncImagePainter(images[page].url),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(0.8f)
                    .aspectRatio(1f)
                    .clickable {
                        showDownloadButton = !showDownloadButton
                    }
            )

            if (showDownloadButton) {
                // onClick captures this page's index, so download gets the file shown behind the
                // button.
                KlsButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 50.dp)
                        .width(100.dp),
                    text = stringResource(id = R.string.download),
                    onClick = { download(images[page]) }
                )
            }
        }
    }
}
