/*
 * Shows the gallery: a search field, a horizontal row of featured pictures, and a two-column grid
 * of albums that asks for more when scrolled to its end. Search text, sort choice and paging
 * requests all go to AlbumsViewModel, and the screen redraws from its uiState flow. The caller's
 * filter flow opens SortDialog, and the chosen sort's icon id is sent back through
 * gallerySortIcon. Tapping a featured picture sets currentSlide, which lays GalleryImagesPager
 * over the screen until it is closed. Album names holding a "(" are split into a title and a
 * caption drawn over the cover image.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.selrovio.retrofit_resource.Status
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.FileDto
import com.teldenor.kls.model.Gallery
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.Sort
import com.teldenor.kls.ui.components.NoSearchResults
import com.teldenor.kls.ui.components.SearchView
import com.teldenor.kls.ui.theme.KlsTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun AlbumsScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    filter: MutableStateFlow<Boolean?>,
    changeTitle: (String) -> Unit,
    gallerySortIcon: (Int) -> Unit,
    vm: AlbumsViewModel = hiltViewModel(),
) {
    val state by vm.uiState.collectAsState()
    val context = LocalContext.current
    val scrollState = rememberLazyGridState()
    // Index of the featured picture open in the full-screen pager; null means the pager is hidden.
    val currentSlide = remember { mutableStateOf<Int?>(null) }
    // Local copy of whether the sort dialog is shown; it follows the filter flow but is also
    // cleared by the dialog's own callbacks.
    val filterOpen = remember { mutableStateOf(false) }
    // rememberSaveable keeps the typed query across configuration changes, unlike the plain
    // remember states above.
    val search = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(Unit) {
            // Runs once per entry into composition, so the title is set when the screen first
            // shows, not on each recomposition.
            changeTitle(context.getString(R.string.gallery).uppercase())
    }
    // Keyed on the flow instance, so collection restarts only if a different flow is passed; each
    // click opens the dialog and is consumed.
    LaunchedEffect(filter) {
        launch {
            collectFilter(filter, filterOpen)
        }
    }
    // Picking an option applies the sort, reports the matching drawable id to the caller and
    // closes the dialog; dismissing only closes it. Neither path writes back to the filter flow.
    SortDialog(filterOpen.value, { sort, order, sortIcon ->
        vm.applySort(sort, order)
        gallerySortIcon(sortIcon)
        filterOpen.value = false
    }) {
        filterOpen.value = false
    }

    Box(
        Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            SearchView(
                Modifier.padding(horizontal = 16.dp),
                search.value,
                { it -> search.value = it },
                {
                    // An empty query is sent as null, the same value the clear action sends.
                    vm.search(if (search.value.isEmpty()) null else search.value)
                },
                {
                    vm.search(null)
                },
                placeholder = stringResource(id = R.string.searchAlbums)
            )

            // True only when a loaded album list exists and has no items; a missing resource or
            // missing data counts as not empty.
            val empty = state.albumsResource?.data?.data?.isEmpty() == true

            // The no-results view replaces the featured row and the grid only when a query is
            // typed, loading has succeeded and the list is empty. A failed or unfinished load
            // falls through to the normal layout.
            if (search.value.isNotEmpty() && state.albumsResource?.status == Status.SUCCESS && empty) {
                NoSearchResults(
                    Modifier.fillMaxSize()
                )
            }else {
                Spacer(modifier = Modifier.height(20.dp))
                val images = state.featuredImagesResource?.data?.data

                // The header and row are skipped when featured images are null or empty, so no
                // blank section appears.
                images?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.featuredPictures).uppercase(),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 18.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(9.dp))
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(start = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            items(
                                count = images.size,
                                contentType = { "photo" },
                            ) { index ->
                                val item = images[index]
                                // currentSlide is passed along with the whole list and the index;
                                // the same state drives the pager drawn after the column.
                                GalleryItem(item, images, index, currentSlide)
                            }
                        }

                        Spacer(modifier = Modifier.height(18.dp))
                    }
                }

                // The grid exists only once album data is present, so scrollState stays unattached
                // to a layout before the first load.
                state.albumsResource?.data?.data?.let { albums ->
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                        state = scrollState,
                        contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // A tile opens gallery/{id}, the route carrying the album id.
                        items(albums.size) { index ->
                            AlbumGridItemContent(albums, navController)(this, index)
                        }
                    }
                }
            }

            // Paging trigger. snapshotFlow emits a new pair whenever the last visible index or the
            // item count changes, and skips repeats of the same pair. With 20 albums and item 19
            // visible, 19 >= 19 calls loadNext once. It is called again only when the pair
            // changes, for example when the count grows to 40 and item 39 comes into view. With no
            // visible items the index is null and nothing is fetched.
            LaunchedEffect(scrollState) {
                snapshotFlow {
                    Pair(
                        scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index,
                        scrollState.layoutInfo.totalItemsCount
                    )
                }.collect { (lastIndex, totalItemsCount) ->
                    if (lastIndex != null && lastIndex >= totalItemsCount - 1) {
                        vm.loadNext()
                    }
                }
            }
        }

        // Drawn after the column inside the Box, so the pager sits on top of the screen. Closing
        // it resets the index to null, which removes it.
        currentSlide.value?.let { current ->
            GalleryImagesPager(
                state.featuredImagesResource?.data?.data ?: emptyList(),
                current,
                { currentSlide.value = null },
            ) {}
        }
    }
}

/**
 * Featured-picture thumbnail of the row above the albums; a tap opens the pager at [index].
 */
@Composable
fun LazyItemScope.GalleryItem(item: FileDto, images: List<FileDto>, index: Int, currentSlide: MutableState<Int?>) =
    PhotoThumbnailItem(images, images, currentSlide)(this, index)

/**
 * Draws one album tile: a title over a 90 dp rounded cover image, with an optional caption strip
 * along the image's bottom edge.
 */
@Composable
fun GalleryItem(
    modifier: Modifier,
    gallery: Gallery,
) {
    // For a name like "Trip (12 photos)" the parts are "Trip " and "12 photos)". A null name gives
    // no parts, so the title is empty and there is no caption.
    val parts = gallery.name?.split("(")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = parts?.firstOrNull()?.let { it } ?: "",
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.primary
            )
        )
        Box(
            modifier = Modifier
                .height(90.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image is clipped to the same rounded shape as its Box, so its corners match even
            // when drawn alone.
            AsyncImage(
                model = gallery.coverImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(90.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp)),
            )
            // Shown only when the name held a "("; dropLast(1) removes the last character of the
            // second part, so "12 photos)" becomes "12 photos". Any text after a second "(" is
            // ignored.
            parts?.getOrNull(1)?.let {
                Text(
                    text = it.dropLast(1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .padding(vertical = 6.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = MaterialTheme.colorScheme.surface,
                    )
                )
            }
        }
    }
}

/**
 * Draws nothing while dialogOpen is false. Each of its four rows maps to a fixed Sort, Order and
 * drawable id, and the same id that the row shows is passed to onConfirm.
 */
@Composable
fun SortDialog(
    dialogOpen: Boolean,
    onConfirm: (sort: Sort, order: Order, sortIcon: Int) -> Unit,
    onDismiss: () -> Unit
) {
    if (dialogOpen) {
        // usePlatformDefaultWidth = false lets the dialog take the width of its content instead of
        // the platform's default dialog width.
        Dialog(
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
            onDismissRequest = onDismiss) {
            Surface(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(20.dp),
            ) {
                SortDialogContent(onConfirm)()
            }
        }
    }
}

/**
 * Draws one tappable row with an icon and a label, both taken from resource ids.
 */
@Composable
fun SortDialogRow(modifier: Modifier, text: Int, icon: Int, onClick: () -> Unit) {
    // The caller's modifier, including its padding, comes before clickable, so the tappable area
    // covers only the inside of that padding.
    Row(
        modifier = modifier
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = icon),
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null
        )
        // Fixed 10 dp gap between the icon and the label.
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(id = text),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Shows the open dialog with callbacks that do nothing, so only the layout can be checked.
 */
@Preview
@Composable
fun PreviewSortRow() {
    KlsTheme {
        SortDialog(dialogOpen = true, onConfirm = {   sort, order, sortIcon -> }) {

        }
    }
}
