/*
 * Renders a two-tab screen of news articles and match reports, where a HorizontalPager's current
 * page drives the TabRow's selection and indicator, so swiping and tapping stay in sync.
 * NewsScreen reads the view model's state and hands each page its list, an optional favorites list
 * and a load-more callback. NewsListTab shows a favorites slider above a lazy list and asks for
 * more items whenever the list can no longer scroll forward. NewsListItem draws one row, with a
 * thumbnail chosen by the item's type, plus its title and date. Tapping a slider entry or a row
 * navigates to "news_details/{id}".
 */
package com.teldenor.kls.ui.news

import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.News
import com.teldenor.kls.model.NewsType
import com.teldenor.kls.ui.CustomSlider
import com.teldenor.kls.ui.components.HeaderRow
import com.teldenor.kls.ui.components.TabIndicator
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

@Composable
fun NewsScreen(navController: NavController, innerPadding: PaddingValues, changeTitle: (String) -> Unit, model: NewsViewModel = hiltViewModel()) {
    // Recomposes on every state emission; each list sits behind nested nullable wrappers, so a
    // list not yet loaded arrives as null.
    val uiState by model.uiState.collectAsState()

    val context = LocalContext.current
    // The array order fixes the page indices: 0 is news and 1 is match reports, matching the
    // branches of the pager's when below.
    val tabs = arrayOf(stringResource(R.string.news), stringResource(R.string.matchReports))
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // The scope is tied to this composition and runs the suspending pager animation from a plain
    // click handler.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once when the screen enters composition. It uses context.getString
    // because stringResource is composable and cannot be called inside the effect. If model.type
    // is "news", the title is the uppercased news string; any other value gives the video gallery
    // string.
    LaunchedEffect(Unit) {
        changeTitle(if (model.type == "news") context.getString(R.string.news).uppercase() else context.getString(R.string.videoGallery).uppercase())
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator guard skips drawing when currentPage is not a valid index into the
        // measured tab positions. The empty divider lambda removes the default line under the
        // tabs.
        TabRow(selectedTabIndex = pagerState.currentPage,  modifier = Modifier
            .shadow(4.dp)
            .fillMaxWidth()
            .height(49.dp)
            , containerColor = Color.White,
            indicator = { tabPositionList ->
            if (pagerState.currentPage < tabPositionList.size)
                TabIndicator(
                    Modifier.tabIndicatorOffset(tabPositionList[pagerState.currentPage], )
                )
        }, divider = {}) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Tapping tab 1 animates the pager to page 1. That changes
                            // currentPage, which in turn moves the selection and indicator in the
                            // TabRow.
                            pagerState.animateScrollToPage(
                                index
                            )
                        }
                    },
                    text = {
                        Text(
                            text = title.uppercase(),
                            style = MaterialTheme.typography.bodySmall.copy(
                                fontWeight = FontWeight.Bold
                            ),
                            )
                    }
                )
            }
        }
        // Each page index maps to one NewsListTab instance, and each instance remembers its own
        // list scroll state.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { pageIndex ->
            when (pageIndex) {
                // Only the articles page gets the favorites list, so the slider appears only above
                // articles.
                0 -> NewsListTab(uiState.articles?.data?.data, uiState.favorites?.data?.data,
                    navController, model::loadMoreArticles)
                // The second tab loads more reports, and never shows the favorites slider because
                // null is passed in its place.
                1 -> NewsListTab(uiState.reports?.data?.data, null, navController, model::loadMoreReports)
            }
        }
    }
}

/**
 * Lays out an optional favorites slider above a lazy list. A null news list shows as an empty
 * list, and loadMore is called whenever the end of the list is reached.
 */
@Composable
fun NewsListTab(news: List<News>?, favorites: List<News>?, navController: NavController, loadMore: () -> Unit) {
    val listState = rememberLazyListState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The slider block renders only when favorites is non-null and non-empty, so both the null
        // passed for reports and an empty favorites list skip the spacers, the header and the
        // slider.
        favorites?.let {
            if (it.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                HeaderRow(stringResource(R.string.favorites).uppercase())
                Spacer(Modifier.height(10.dp))
                // The slider is given a count and index-based lambdas, so it reads items on
                // demand. A missing title or image URL becomes an empty string, and a click
                // navigates by that item's id.
                CustomSlider(Modifier, it.size, imageHeight = 168.dp, getTitle =
                    { index -> it[index].title ?: "" }, getPath =
                        { index -> it[index].imageUrl ?: "" },
                    onItemClick = { index ->
                        navController.navigate("news_details/${it[index].id}")
                    })
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 50.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(18.dp),
            state = listState
        ) {
            // With news null the column has no items, so it cannot scroll forward, and the effect
            // below calls loadMore right away.
            items(news ?: listOf()) { news ->
                NewsListItem(news) {
                    navController.navigate("news_details/${news.id}")
                }
            }
        }
        // snapshotFlow emits the current canScrollForward value first and then again only when it
        // changes, so loadMore runs once per arrival at the end. For example, scrolling to the
        // bottom of 10 items emits false and loads more. Once new items are appended, the value
        // turns true again, which re-arms the trigger. A list short enough to fit on screen
        // triggers one load at start.
        LaunchedEffect(listState) {
            snapshotFlow { listState.canScrollForward }
                .collect { canScrollForward ->
                    if (!canScrollForward)
                        loadMore()
                }
        }
    }
}

/**
 * Builds one clickable card row, with a type-dependent thumbnail on the left and the title and
 * date stacked on the right.
 */
@Composable
fun NewsListItem(news: News, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .shadow(4.dp, RoundedCornerShape(5.dp))
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .padding(10.dp)
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An explicit type wins. When the type is null, a non-null videoUrl means video, and
        // otherwise the item is treated as news. Any other type value draws no thumbnail, but the
        // 20 dp spacer still precedes the text.
        when (news.type ?: if (news.videoUrl != null) NewsType.video else NewsType.news) {
            NewsType.news -> {
                // The thumbnail is fixed at 136 by 100 dp, and FillBounds stretches the image to
                // exactly that size without keeping its aspect ratio.
                AsyncImage(
                    model = news.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(136.dp, 100.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.FillBounds
                )
            }
            NewsType.video -> {
                Box(modifier = Modifier.size(150.dp, 90.dp)
                    .clip(RoundedCornerShape(5.dp)),
                    contentAlignment = Alignment.TopStart) {
                    // The thumbnail URL is built from the "v" query parameter of videoUrl. For
                    // example, a watch URL with v=abc yields the image path vi/abc/0.jpg. The
                    // placeholder drawable shows while the image loads.
                    AsyncImage(
                        model = "https://img.youtube.com/vi/${Uri.parse(news.videoUrl ?: "").getQueryParameter("v")}/0.jpg",
                        contentDescription = "Image",
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(id = R.drawable.login_bckg),
                        modifier = Modifier
                            .size(150.dp, 90.dp)
                            .clip(RoundedCornerShape(5.dp))
                    )
                    // The title overlays the top-left of the thumbnail in at most two lines. The
                    // outer padding insets the translucent black background from the edge, and the
                    // inner padding then spaces the text inside that background.
                    news.title?.let { title ->
                        Text(
                            text = title, style = MaterialTheme.typography.labelSmall.copy(
                                color = MaterialTheme.colorScheme.surface,
                                fontSize = 10.sp),
                            lineHeight = 12.sp,
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 6.dp)
                                .background(
                                    Color.Black.copy(alpha = 0.4f),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 6.dp, vertical = 4.dp)
                                .align(Alignment.TopStart),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // A fixed 24 dp tall play icon is centered over the video thumbnail.
                    Image(
                        painter = painterResource(id = R.drawable.ic_youtube),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .height(24.dp)
                    )
                }
            }
            else -> {}
        }
        Spacer(Modifier.width(20.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at four lines with an ellipsis, so long titles cannot push the
            // date out of the card.
            Text(
                text = news.title ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                ),
                maxLines = 4,
                overflow = TextOverflow.Ellipsis
            )
            // createdAt is moved into the device's default time zone and formatted as a
            // medium-style date in the current locale. A null createdAt shows an empty line.
            Text(
                text = news.createdAt?.atZone(ZoneId.systemDefault())
                    ?.toLocalDateTime()
                    ?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) ?: "",
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                ),
            )
        }
    }
}
