/*
 * Builds the home feed as one vertically scrolling column: an optional stories strip, a
 * latest-news slider and a video slider, each followed by a "see all" link, then two partner
 * banners. HomeScreen gets its view model from Hilt, hands it the current lifecycle and reads its
 * state flow as Compose state, so every new emission recomposes the screen. Taps become navigation
 * routes built from item ids or news types. The banner composables sit outside that state and
 * either open a web address through the URI handler or pass a package name to startNewApp.
 */
package com.teldenor.kls.ui.home

import android.content.Context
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.teldenor.kls.R
import com.teldenor.kls.model.NewsType
import com.teldenor.kls.observeLifecycleEvents
import com.teldenor.kls.ui.CustomSlider
import com.teldenor.kls.ui.SliderType
import com.teldenor.kls.ui.components.HeaderRow
import com.teldenor.kls.ui.partners.startNewApp

@Composable
fun HomeScreen(navController: NavController, innerPadding: PaddingValues, model: HomeViewModel = hiltViewModel()) {
    // Passes the current owner's lifecycle to the view model's observeLifecycleEvents extension,
    // so the view model can react to lifecycle events while this screen is shown.
    model.observeLifecycleEvents(LocalLifecycleOwner.current.lifecycle)
    // The slider lambdas below read uiState when they are called rather than capturing a copy, so
    // they index whatever list the latest emission holds.
    val uiState by model.uiState.collectAsState()
    // The outer column takes the scaffold's top inset but a fixed 70 dp at the bottom, and it
    // scrolls as a whole; rememberScrollState keeps the offset across recompositions.
    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding(), bottom = 70.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    )
    {
        // The inner 90 dp bottom padding adds to the outer 70 dp, so the scroll ends with 160 dp
        // of empty space below the last banner.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 90.dp)
        ) {
            // The stories block and its leading spacer appear only when every level of the nested
            // response is non-null; an empty list still adds the spacer and the strip.
            uiState.stories?.data?.data?.let { stories ->
                Spacer(Modifier.height(20.dp))
                // The click hands back a team id, which becomes the route "story/<id>"; for
                // example, id 7 navigates to "story/7".
                StoriesView(
                    modifier = Modifier.fillMaxWidth(),
                    stories = stories,
                    onClick = { teamId -> navController.navigate("story/$teamId") }
                )
            }
            Spacer(Modifier.height(20.dp))
            HeaderRow(stringResource(R.string.latest_news).uppercase())
            Spacer(Modifier.height(12.dp))
            // When the response or its list is null, the size falls back to 0, and a missing title
            // or image URL becomes an empty string. A tap sends the tapped item's id to the
            // "news_details/" route.
            CustomSlider(
                modifier = Modifier,
                listSize = uiState.latestNews?.data?.data?.size ?: 0,
                imageHeight = 168.dp,
                getTitle = { position -> uiState.latestNews?.data?.data?.get(position)?.title ?: "" },
                getPath = { position -> uiState.latestNews?.data?.data?.get(position)?.imageUrl ?: "" },
                onItemClick = { position ->
                    val selectedNews = uiState.latestNews?.data?.data?.get(position)
                    navController.navigate("news_details/${selectedNews?.id}")
                }
            )
            // The modifier makes the whole full-width row the tap target, not just the text. The
            // route embeds the NewsType.news value, which gives "news/" followed by that value.
            Row(
                modifier = Modifier
                    .padding(end = 18.dp)
                    .fillMaxWidth()
                    .clickable { navController.navigate("news/${NewsType.news}") },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.seeAll),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                    ),
                )
                Spacer(Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.drawable.ic_arrow_gold),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(20.dp))
            HeaderRow(stringResource(R.string.video).uppercase())
            Spacer(Modifier.height(12.dp))
            // The video slider indexes its own list in the same way as the news slider. getName
            // returns the same title as getTitle, and SliderType.Video selects the slider's video
            // presentation.
            CustomSlider(
                modifier = Modifier,
                listSize = uiState.latestVideo?.data?.data?.size ?: 0,
                imageHeight = 168.dp,
                getTitle = { position -> uiState.latestVideo?.data?.data?.get(position)?.title ?: "" },
                getPath = { position ->
                    // YouTube thumbnail for the video id taken from the "v" query parameter
                    val youtubeUrl = uiState.latestVideo?.data?.data?.get(position)?.videoUrl ?: ""
                    "https://img.youtube.com/vi/${Uri.parse(youtubeUrl).getQueryParameter("v")}/0.jpg"
                },
                getName = { position -> uiState.latestVideo?.data?.data?.get(position)?.title ?: "" },
                onItemClick = { position ->
                    val selectedVideo = uiState.latestVideo?.data?.data?.get(position)
                    navController.navigate("news_details/${selectedVideo?.id}")
                },
                type = SliderType.Video
            )
            // This row matches the news "see all" row, but its route embeds NewsType.video, so it
            // opens the same "news/" destination filtered by the other type.
            Row(
                modifier = Modifier
                    .padding(end = 18.dp)
                    .fillMaxWidth()
                    .clickable { navController.navigate("news/${NewsType.video}") },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.seeAll),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = MaterialTheme.colorScheme.primary,
                    ),
                )
                Spacer(Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.drawable.ic_arrow_gold),
                    contentDescription = null,
                )
            }
            Spacer(Modifier.height(20.dp))
            // The banners share the 16 dp horizontal padding and keep this fixed order below the
            // sliders, separated by a 20 dp spacer.
            BannerButtonArena2(Modifier.padding(horizontal = 16.dp))
            Spacer(Modifier.height(20.dp))
            BannerButtonAdmiral(Modifier.padding(horizontal = 16.dp))
        }
    }
}

/**
 * Draws an 80 dp, full-width white card with 30 dp corners whose tap opens a fixed web address
 * through the platform URI handler. The shadow comes before the background in the chain, so it
 * follows the rounded shape beneath the white fill. The image is centred and stretched to the
 * card's width.
 */
@Composable
fun BannerButtonAdmiral(modifier: Modifier = Modifier) {

    val uriHandler = LocalUriHandler.current
    Box(
        modifier = modifier
            .shadow(12.dp, shape = RoundedCornerShape(30.dp))
            .height(80.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(30.dp))
            .clickable { uriHandler.openUri("https://www.admiralbet.rs/") },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.admiralbet),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        )
    }
}

/**
 * Uses the same card layout as the banner above, but a tap passes the context, a fixed application
 * package name and the URI handler to startNewApp instead of opening a web address directly.
 */
@Composable
fun BannerButtonArena2(modifier: Modifier = Modifier) {

    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    Box(
        modifier = modifier
            .shadow(12.dp, shape = RoundedCornerShape(30.dp))
            .height(80.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(30.dp))
            .clickable { startNewApp(context, "com.arenacloudtv.android", uriHandler) },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.drawable.arena_sport_banner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
        )
    }
}

/**
 * Draws a black 80 dp card whose tap opens a fixed web address. The drawable is drawn as an Icon
 * tinted white, so its shape shows in white whatever colours the drawable holds. Here the
 * background is applied before the shadow, the reverse of the order in the two banners above.
 */
@Composable
fun BannerButtonArena(modifier: Modifier = Modifier) {

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    Box(
        modifier = modifier
            .height(80.dp)
            .fillMaxWidth()
            .background(Color.Black, shape = RoundedCornerShape(30.dp))
            .shadow(12.dp, shape = RoundedCornerShape(30.dp))
            .clickable { uriHandler.openUri("https://www.tvarenasport.com/") },
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(R.drawable.banner_arena),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            tint = Color.White
        )
    }
}
