/*
 * Renders one player as a tappable, centred card: a circular photo loaded asynchronously from the
 * player's image URL, then small text lines for name, licence, shirt number, birth year, height
 * and position. Licence, birth date, height and position are nullable and their lines are left out
 * when null, so cards can differ in height. Name and shirt number always appear. Labels come from
 * string resources, so they follow the device locale.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Player
import java.time.LocalDate
import java.time.ZoneId

@Composable
fun PlayerItem(player: Player, onClick: () -> Unit) {
    // The padding comes before clickable, so the 10 dp top gap is not part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp)
            .clickable { onClick.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The shadow is applied before the clip so it draws outside the circle. A 360 dp corner
        // radius on an 80 dp box makes the shadow round as well. The black background shows while
        // the image loads or if it fails. A null contentDescription makes screen readers skip the
        // photo.
        AsyncImage(
            model = player.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(360.dp))
                .size(80.dp)
                .clip(CircleShape)
                .background(Color.Black),
            contentScale = ContentScale.Crop,
        )

        // Fixed gap between the photo and the first text line.
        Spacer(modifier = Modifier.height(6.dp))

        player.name.let { value ->
            Text(
                text = value,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 11.sp).copy(color = MaterialTheme.colorScheme.primary, lineHeight = 15.sp)
            )
        }

        // A null licence omits this line instead of showing an empty one.
        player.license?.let { value ->
            Text(
                text = value,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 11.sp).copy(color = MaterialTheme.colorScheme.primary, lineHeight = 15.sp)
            )
        }

        (stringResource(R.string.shirtNumber) + " " + player.shirtNumber).let { value ->
            Text(
                text = value,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp).copy(color = MaterialTheme.colorScheme.primary, lineHeight = 15.sp)
            )
        }

        // Only the year of the birth instant is shown, worked out in the device's default time
        // zone. An instant close to midnight on 1 January can therefore show a different year on
        // devices in different zones.
        player.dateOfBirth?.let { value ->
            (stringResource(R.string.dateOfBirth) + " " + LocalDate.ofInstant(value, ZoneId.systemDefault()).year).let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp).copy(color = MaterialTheme.colorScheme.primary, lineHeight = 15.sp)
                )
            }
        }

        // toInt truncates, so a height of 182.9 is shown as "182 cm". The unit suffix is fixed
        // text, not a string resource.
        player.height?.let { value ->
            (stringResource(R.string.height) + " " + value.toInt() + " cm").let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp).copy(color = MaterialTheme.colorScheme.primary, lineHeight = 15.sp)
                )
            }
        }

        // The position carries its own string resource id, so the position name is localized like
        // the label.
        player.position?.let { value ->
            (stringResource(R.string.position) + " " + stringResource(value.resId)).let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp).copy(color = MaterialTheme.colorScheme.primary, lineHeight = 15.sp)
                )
            }
        }
    }
}
