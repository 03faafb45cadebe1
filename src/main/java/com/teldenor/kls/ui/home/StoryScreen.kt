/*
 * Shows team stories full screen in a horizontal pager with one page per team from the view
 * model's story list. The pager opens on the team whose id matches the model's teamId. Each page
 * renders StoryView once that team's story list is present in storiesResources, which is keyed by
 * team id. StoryView moves through a team's images by taps and hands control to the pager or
 * navigation callbacks when it runs past the first or last image. Each newly shown image that is
 * not yet viewed is reported through the viewStory callback.
 */
package com.teldenor.kls.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Story
import com.teldenor.kls.ui.noRippleClickable
import com.teldenor.kls.ui.theme.Yellow

@Composable
fun StoryScreen(navController: NavController, innerPadding: PaddingValues, model: StoriesViewModel = hiltViewModel()) {

    // Collecting the state flow recomposes the screen whenever the stories or the per-team
    // resources change, so pages fill in as their data arrives.
    val uiState by model.uiState.collectAsState()
    // One scope is remembered for the whole screen and shared by the next and previous page
    // callbacks.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Nothing is shown until the nested stories data is non-null, and each element is one team
        // entry.
        uiState.stories?.data?.data?.let { teams ->
            val stateIndex = teams.indexOfFirst { it.team.id == model.teamId.value }
            // The page count lambda reads teams.size, so the pager follows the list length. For
            // example, a teamId matching the third team opens page 2.
            val pages = rememberPagerState(initialPage = stateIndex) { teams.size }

            // A page stays empty until its team's story list is loaded into storiesResources.
            HorizontalPager(state = pages, modifier = Modifier.fillMaxSize(), userScrollEnabled = true) { page ->
                uiState.storiesResources[teams[page].team.id]?.data?.data?.let { story ->
                    StoryView(modifier = Modifier.fillMaxSize(),
                        story = story,
                        nextStory = NextStoryPage(pages, coroutineScope, navController),
                        previousStory = PreviousStoryPage(pages, coroutineScope, navController),
                        closeClick = CloseStory(navController),
                        viewStory = MarkStoryViewed(model)
                    )
                }
            }
        }
    }
}

/**
 * Shows one team's images in order under a segmented progress bar. The callbacks let the caller
 * decide what happens past either end and when an image counts as viewed.
 */
@Composable
fun StoryView(
    modifier: Modifier,
    story: List<Story>,
    nextStory: () -> Unit,
    previousStory: () -> Unit,
    closeClick: () -> Unit,
    viewStory: (String) -> Unit
) {
    // The shown image index survives recreation through rememberSaveable. Each pager page composes
    // its own StoryView, so each page keeps its own index.
    val index = rememberSaveable(init = InitialStoryImageIndex)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Row(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary), horizontalArrangement = Arrangement.spacedBy(1.dp), verticalAlignment = Alignment.Top) {
            // One equal-weight segment is drawn per image, and only the segment at the current
            // index is highlighted.
            story.forEachIndexed { i, _ ->
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .weight(1f)
                        .background(if (index.intValue == i) Yellow else MaterialTheme.colorScheme.surface)
                )
            }
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = story[index.intValue].photo.url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
                    .noRippleClickable {
                        // With three images, taps at indices 0 and 1 advance to 1 and 2, and a tap
                        // at index 2 calls nextStory instead.
                        if (index.intValue < story.size - 1) index.intValue += 1 else nextStory()
                    },
                contentScale = ContentScale.Crop
            )

            // Tapping the left part of the screen steps back
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.3f)
                    .noRippleClickable {
                        // This box is declared after the image, so it lies on top and takes the
                        // taps on the left 30 percent. At index 0 the tap calls previousStory.
                        if (index.intValue > 0) index.intValue -= 1 else previousStory()
                    }
            )

            // Shows the current image's team logo, clipped to a bordered circle in the top-left
            // corner.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .shadow(4.dp, CircleShape)
                    .align(alignment = Alignment.TopStart)
                    .size(49.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface)
                    .border(
                        width = 1.dp,
                        color = Color.LightGray,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImage(
                    model = story[index.intValue].team.logoUrl,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // The close button sits in the top-right corner and, unlike the image areas, uses the
            // standard clickable.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .align(alignment = Alignment.TopEnd)
                    .clickable {
                        closeClick()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // Mark the currently shown story as viewed
            LaunchedEffect(story[index.intValue].id) {
                // The effect is keyed on the shown image's id, so it runs again only when that id
                // changes, and images already marked as viewed are skipped.
                if (!story[index.intValue].isViewed) viewStory(story[index.intValue].id)
            }
        }
    }
}
