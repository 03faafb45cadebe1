/*
 * Draws one horizontal row holding a position label, a 30 dp image loaded from a URL by Coil, and
 * a name, across the full width at a fixed height. The preview function wraps shared preview
 * content in the app theme.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.teldenor.kls.ui.theme.KlsTheme
import com.teldenor.kls.ui.theme.DarkerBlue

@Composable
fun TeamRow(
    position: String,
    imageUrl: String,
    name: String,
    rowHeight: Dp = 50.dp
) {
    // SpaceEvenly puts equal gaps before, between and after the three children, so where each
    // child sits depends on the text widths and will not line up from row to row.
    Row(
        modifier = Modifier
            .height(rowHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = position,
            style = MaterialTheme.typography.titleSmall.copy(
                color = DarkerBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            ),
        )
        // A null contentDescription makes accessibility services skip the image.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
        // maxLines = 2 cuts off longer names, which are clipped by default.
        Text(
            text = name,
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.primary
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTeamRow() {
    // The preview shows TeamRowComposables.teamRowPreview inside KlsTheme so it gets the theme's
    // colors and typography.
    KlsTheme(content = TeamRowComposables.teamRowPreview)
}
