/*
 * Shows one news item's details in Jetpack Compose, reading state from NewsDetailsViewModel and
 * drawing either an article layout or an embedded YouTube player. NewsDetailsScreen collects the
 * view model's uiState and sets the host title once. Whenever the loaded item changes, it passes
 * the item's share URL up through shareUrl, then branches on the item's type. NewsContent lays out
 * the title, a localized date, an optional hero image and a list of image or text elements.
 * VideoContent takes the video id from the URL's "v" query parameter and hosts a player view that
 * follows the screen's lifecycle. Nothing is drawn until the nested item data is non-null.
 */
package com.teldenor.kls.ui.news

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.teldenor.kls.R
import com.teldenor.kls.model.ElementType
import com.teldenor.kls.model.News
import com.teldenor.kls.model.NewsType
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@Composable
fun NewsDetailsScreen(
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit,
    shareUrl: (String?) -> Unit,
    vm: NewsDetailsViewModel = hiltViewModel()
) {

    val uiState by vm.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so the title is set once when the screen enters composition rather than on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        changeTitle(context.getString(R.string.news).uppercase())
    }

    val newsDetails = uiState.news?.data?.data
    // Keyed on newsDetails, so shareUrl runs again each time a different item arrives; on first
    // composition, before data loads, it is called with null.
    LaunchedEffect(key1 = newsDetails) { shareUrl(uiState.news?.data?.data?.shareUrl) }

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the nested data is still null, the scrolling Column stays empty.
        if (newsDetails != null) {
            // For types other than news and video, a non-null videoUrl selects the player and
            // otherwise the article layout is used.
            when (newsDetails.type) {
                NewsType.news -> newsDetails.let { news -> NewsContent(news = news)}
                // A video item whose videoUrl is null renders nothing, unlike the fallback branch
                // below, which falls back to NewsContent.
                NewsType.video -> newsDetails.videoUrl?.let { VideoContent(videoUrl = it, title = newsDetails.title) }
                else -> newsDetails.videoUrl?.let { VideoContent(videoUrl = it, title = newsDetails.title) } ?: NewsContent(news = newsDetails)
            }
        }
    }
}


@Composable
fun NewsContent(news: News) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(20.dp))

        Text(
            text = news.title ?: "",
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp,
                lineHeight = 22.sp
            )
        )

        // createdAt is moved to the device's default time zone and formatted with a
        // locale-dependent medium date style; a null anywhere in the chain yields an empty string.
        Text(
            text = news.createdAt?.atZone(ZoneId.systemDefault())?.toLocalDateTime()?.format(
                DateTimeFormatter.ofLocalizedDate(
                    FormatStyle.MEDIUM
                )
            ) ?: "",
            style = MaterialTheme.typography.labelSmall.copy(
                color = MaterialTheme.colorScheme.primary
            )
        )

        Spacer(Modifier.height(20.dp))

        // The hero image and its shadowed 200dp box are skipped entirely when imageUrl is null;
        // the spacers around it still apply.
        news.imageUrl?.let {
            AsyncImage(
                model = news.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(200.dp)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(Modifier.height(20.dp))

        // Elements are drawn in list order; types other than image and text draw nothing but are
        // still followed by the 20dp spacer, so they leave a gap.
        news.elements?.forEach { element ->
            when (element.type) {
                ElementType.image -> {
                    AsyncImage(
                        model = element.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                ElementType.text -> {
                    Text(
                        text = element.content ?: "",
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = MaterialTheme.colorScheme.primary,
                            lineHeight = 17.sp
                        )
                    )
                }
                else -> {
                    // Ignore
                }
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}

@Composable
fun VideoContent(
    modifier: Modifier = Modifier,
    videoUrl: String,
    title: String?
) {

    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val videoId = Uri.parse(videoUrl).getQueryParameter("v")

    // remember keeps a single player view across recompositions, and registering it as a lifecycle
    // observer ties the player to the host's lifecycle. It is built with the composition's
    // context, not the factory's ctx.
    val playerView = remember {
        YouTubePlayerView(context).also {
            lifecycle.addObserver(it)
        }
    }

    Spacer(Modifier.height(20.dp))

    Text(
        text = title ?: "",
        modifier = Modifier.padding(horizontal = 20.dp),
        style = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 18.sp,
            lineHeight = 22.sp
        )
    )

    Spacer(Modifier.height(20.dp))

    AndroidView(
        factory = { ctx ->
            playerView.apply {
                // The listener is added inside factory, which runs when the AndroidView is created
                // rather than on each recomposition, so listeners do not pile up.
                addYouTubePlayerListener(CueVideoOnReady(videoId))
            }
        },
        modifier = modifier
    )
}
