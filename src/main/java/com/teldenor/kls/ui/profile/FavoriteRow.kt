/*
 * Draws one favorite entry as a rounded card row: an image loaded from a URL string, the name cut
 * to one line, and a filled heart icon that reports taps through onFavoriteButtonClick. The type
 * switches the image between a shadowed 36dp circle for players and a plain 32dp box for teams,
 * and also sets the vertical padding. The row holds no state; the caller decides what a tap does.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme
import androidx.compose.foundation.shape.CircleShape

@Composable
fun FavoriteRow(
    modifier: Modifier,
    image: String,
    name: String,
    type: FavoriteRowType,
    onFavoriteButtonClick: () -> Unit
) {
    // The shadow comes before the background so it draws under the card, and both use 5dp corners.
    // When the image is the tallest child, both types come to 46dp high: 36 + 2×5 for players, 32
    // + 2×7 for teams.
    Row (
        modifier = modifier
            .shadow(8.dp, RoundedCornerShape(5.dp))
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(5.dp))
            .padding(horizontal = 12.dp, vertical = if (type == FavoriteRowType.Player) 5.dp else 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With ContentScale.Inside the image is only ever scaled down, never up.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = if (type == FavoriteRowType.Player) {
                // The clip comes after the size and shadow, and the background after the clip, so
                // the surface color fills only the circle behind transparent image areas.
                Modifier
                    .shadow(4.dp, CircleShape)
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface)
            } else Modifier.size(32.dp),
            contentScale = ContentScale.Inside
        )
        // weight(1f) gives the name all the width the image and icon leave free, so a long name
        // ends in an ellipsis instead of pushing the heart out of the row.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The icon itself is the tap target and has no content description.
        Image(
            painter = painterResource(id = R.drawable.ic_favorite_filled),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onFavoriteButtonClick)
        )
    }
}

@Preview
@Composable
fun PreviewFavorite() {
    // Wrapping the preview in KlsTheme makes the MaterialTheme colors and typography resolve.
    KlsTheme(content = FavoriteRowComposables.favoriteRowPreview)
}
