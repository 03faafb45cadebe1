/*
 * Displays a horizontal carousel of image cards or video-thumbnail cards, with a row of tappable
 * dot indicators below it. Every page is scaled and faded by its distance from the current page,
 * which gives a zoom-out effect while swiping. The caller supplies all page data through lambdas
 * keyed by page index, and clicks come back through onItemClick. One pager state is shared by the
 * pager and the dots: the dots read currentPage to pick their colour, and tapping a dot animates
 * the pager to that page.
 */
package com.teldenor.kls.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * listSize sets both the page count and the dot count. getPath is used in both modes, getTitle
 * only in Image mode and getName only in Video mode. Any other SliderType value renders an empty
 * card.
 */
@Composable
fun CustomSlider(
    modifier: Modifier = Modifier,
    listSize: Int,
    dotsActiveColor: Color = MaterialTheme.colorScheme.primary,
    dotsInActiveColor: Color = MaterialTheme.colorScheme.surface,
    dotsSize: Dp = 10.dp,
    pagerPaddingValues: PaddingValues = PaddingValues(horizontal = 45.dp),
    imageCornerRadius: Dp = 20.dp,
    imageHeight: Dp = 233.dp,
    getTitle: (page: Int) -> String,
    getPath: (page: Int) -> String,
    getName: ((page: Int) -> String)? = null,
    onItemClick: (page: Int) -> Unit,
    type: SliderType = SliderType.Image,
) {

    // The page count is a lambda, so it reads the latest listSize when the count is queried, while
    // the pager's scroll position is remembered across recompositions.
    val pagerState = rememberPagerState(
        pageCount = { listSize }
    )

    // animateScrollToPage is a suspend function and click handlers are not, so the dots launch it
    // in this scope, which is cancelled when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Only Image mode uses this, to build its ImageRequest.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            HorizontalPager(
                state = pagerState,
                contentPadding = pagerPaddingValues
            ) { page ->

                val pageOffset =
                    pagerState.currentPage - page + pagerState.currentPageOffsetFraction

                // pageOffset is the signed distance in pages between this page and the current
                // scroll position. For example, with currentPage 2 and fraction 0.3, page 2 gets
                // 0.3 and scale 0.85 + 0.7 × 0.15 = 0.955, while page 3 gets -0.7 and scale 0.895.
                // A settled current page reaches 1.0, and pages two or more away drop below 0.85
                // (0.70 at distance 2).
                val scale = 0.85f + (1 - abs(pageOffset)) * (1f - 0.85f)

                // The click area covers the whole card, including the title in Image mode, and
                // reports this page's index.
                Column(
                    modifier = Modifier.clickable { onItemClick(page) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // graphicsLayer scaling changes only how the card is drawn, not its measured
                    // size. Alpha reuses the scale value, clamped to 0..1, so it stays in a valid
                    // range even when scale goes negative for very distant pages.
                    Box(
                        modifier = Modifier
                            .graphicsLayer {
                                // Apply the scaling to create the zoom-out effect
                                scaleX = scale
                                scaleY = scale
                            }
                            .alpha(scale.coerceIn(0f, 1f)) // Adjust alpha to make faded transition
                            .clip(RoundedCornerShape(imageCornerRadius)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        when(type){
                            SliderType.Image -> {
                                // Image mode builds an explicit request with crossfade enabled.
                                // FillBounds stretches the image to 470dp by imageHeight without
                                // keeping its aspect ratio, and the placeholder drawable shows
                                // while the image loads.
                                AsyncImage(
                                    model = ImageRequest.Builder(context)
                                        .scale(Scale.FILL)
                                        .crossfade(true)
                                        .data(getPath(page))
                                        .build(),
                                    contentDescription = "Image",
                                    modifier = Modifier
                                        .height(imageHeight)
                                        .width(470.dp),
                                    placeholder = painterResource(id = R.drawable.login_bckg),
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                            SliderType.Video -> {
                                // Video mode stacks its children in drawing order inside a 280dp
                                // box: first the cropped thumbnail, then the optional name label,
                                // then the play icon on top.
                                Box(
                                    modifier = Modifier
                                        .height(imageHeight)
                                        .width(280.dp),
                                    contentAlignment = Alignment.TopStart
                                ){
                                    AsyncImage(
                                        model = getPath(page),
                                        contentDescription = "Image",
                                        modifier = Modifier
                                            .fillMaxSize(),
                                        placeholder = painterResource(id = R.drawable.login_bckg),
                                        contentScale = ContentScale.Crop
                                    )
                                    // The label appears only when a getName lambda was passed. The
                                    // first padding acts as an outer margin around the translucent
                                    // background, and the second acts as inner padding around the
                                    // text.
                                    getName?.invoke(page)?.let {
                                        Text(
                                            text = it,
                                            modifier = Modifier
                                                .padding(horizontal = 8.dp, vertical = 10.dp)
                                                .background(Color.Black.copy(alpha = 0.4f), shape = RoundedCornerShape(5.dp))
                                                .padding(horizontal = 8.dp, vertical = 8.dp)
                                                .align(Alignment.TopStart),
                                            overflow = TextOverflow.Ellipsis,
                                            softWrap = false,
                                            maxLines = 2,
                                            style = MaterialTheme.typography.bodyMedium.copy(
                                                color = MaterialTheme.colorScheme.surface
                                            )
                                        )
                                    }
                                    // The icon is centred over the thumbnail and carries no
                                    // content description.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_youtube),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .height(42.dp)
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    // Only Image mode shows a title under the media, so getTitle is never called
                    // for video cards.
                    if (type == SliderType.Image){
                        Spacer(modifier = Modifier.height(11.dp))
                        Text(
                            text = getTitle(page),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
        // The indicator row is left out entirely when there are zero or one pages.
        if(listSize > 1) {
            Row(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each page gets one dot. The current page's dot is filled with the active colour,
                // and every dot has a 1dp active-colour border, so inactive dots appear as
                // outlined circles.
                repeat(listSize) { iteration ->
                    val color =
                        if (pagerState.currentPage == iteration) dotsActiveColor else dotsInActiveColor
                    // clip comes before background, so the fill is drawn inside the circle.
                    // Tapping a dot starts an animated scroll to that page instead of an instant
                    // jump.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .size(dotsSize)
                            .background(color)
                            .border(1.dp, dotsActiveColor, CircleShape)
                            .clickable {
                                // This coroutine is launched in the composition-bound scope, so
                                // leaving the screen cancels an unfinished scroll.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(iteration)
                                }
                            }
                    )
                }
            }
        }
    }
}

/**
 * This preview shows only an empty theme wrapper and composes no slider.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSlider() {
    KlsTheme {

    }
}
