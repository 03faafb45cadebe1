/*
 * Renders story bubbles in a horizontal lazy row, in the order of the given list. Each item reads
 * only the story's team fields and its allViewed flag. The whole 72 dp column is the tap target.
 * Team ids must be distinct, because Compose rejects duplicate keys within one lazy list.
 */
package com.teldenor.kls.ui.home

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.teldenor.kls.model.BaseStory
import com.teldenor.kls.ui.theme.GrayDivider
import com.teldenor.kls.ui.theme.Yellow

/**
 * One bubble per team with stories: the team's logo in a ring, gold while some of its stories are
 * unseen and grey once all are viewed. A tap gives the team's id.
 */
@Composable
fun StoriesView(modifier: Modifier, stories: List<BaseStory>, onClick: (teamId: String) -> Unit) {
    // The 16 dp padding sits inside the scrolling area, so the first and last bubbles are inset
    // while content still scrolls to the edges, and 12 dp separates neighbouring bubbles.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keying by team id lets a bubble keep its state when stories are reordered.
        items(stories, key = { it.team.id }) { story ->
            Column(
                modifier = Modifier.width(72.dp).clickable { onClick(story.team.id) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The border comes before the clip, so the 3 dp ring is drawn over the outer edge
                // of the circular image rather than being cut by the clip.
                AsyncImage(
                    model = story.team.logoUrl,
                    contentDescription = story.team.name,
                    modifier = Modifier
                        .size(64.dp)
                        .border(3.dp, if (story.allViewed) GrayDivider else Yellow, CircleShape)
                        .clip(CircleShape)
                )
                // A null shortName falls back to the full name, and one ellipsised line keeps long
                // names inside the column.
                Text(
                    text = story.team.shortName ?: story.team.name,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
