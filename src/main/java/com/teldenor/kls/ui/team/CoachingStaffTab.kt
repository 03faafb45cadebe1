/*
 * Shows a team's coaching staff as a three-column grid of coach cards laid over a shadowed card
 * and a faint, tilted team logo. CoachingStaffTab places all three in a ConstraintLayout, where
 * the card and the logo are pinned to the grid's edges, so the backdrop follows the grid's
 * position and height. CoachItem draws each cell: a round photo, the name, an optional license
 * line and a translated role label. getRoleResource turns the role string into a string resource
 * and falls back to the general coach label.
 */
package com.teldenor.kls.ui.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Coach
import com.teldenor.kls.model.CoachingStaff

/**
 * Lays out the staff tab, with the grid as the anchor that the other two children are placed
 * against.
 */
@Composable
fun CoachingStaffTab(coachingStaff: CoachingStaff, teamLogoUrl: String) {
    ConstraintLayout(modifier = Modifier
        .padding(top = 20.dp)
        .fillMaxSize()) {
        // All three references are made up front because the card and the logo link to the grid's
        // reference, which is declared later in the layout.
        val (logoBackground, logoImage, coachesList) = createRefs()

        // The card has empty content and exists only to supply the shadow and rounded outline
        // behind the grid.
        Surface(
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(10.dp))
                .constrainAs(logoBackground) {
                    // Linking the top and bottom to the grid's edges ties the card vertically to
                    // wherever the grid ends up, not to the whole screen.
                    top.linkTo(coachesList.top)
                    bottom.linkTo(coachesList.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            content = {},
        )

        // Composed after the card and before the grid, so it is drawn on top of the card and under
        // the coach cells; the 10% opacity and the tilt of -15 degrees make it a watermark.
        AsyncImage(
            model = teamLogoUrl,
            contentDescription = null,
            modifier = Modifier
                .rotate(-15F)
                .alpha(0.1f)
                .constrainAs(logoImage) {
                    // Linking all four edges to the card centers the logo on it.
                    top.linkTo(logoBackground.top)
                    bottom.linkTo(logoBackground.bottom)
                    start.linkTo(logoBackground.start)
                    end.linkTo(logoBackground.end)
                },
            contentScale = ContentScale.Fit,
        )

        // The grid always has three columns, whatever the width; with its height set to wrap
        // content and its top and bottom linked to the parent, a short staff list sits centered
        // vertically.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(coachesList) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    height = Dimension.wrapContent
                },
            contentPadding = PaddingValues(
                start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp
            ),
        ) {
            // The grid has one cell per coach, in list order; an empty list leaves only the
            // content padding.
            items(coachingStaff.coachList) { coach ->
                CoachItem(coach = coach)
            }
        }
    }
}

/**
 * Builds a single grid cell; fillMaxSize makes it take the cell's full width, so the centered
 * contents line up in each column.
 */
@Composable
fun CoachItem(coach: Coach) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(top = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        // Coach "Profile" Picture
        AsyncImage(
            model = coach.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .shadow(8.dp, RoundedCornerShape(360.dp))
                .size(80.dp)
                .clip(CircleShape)
                .background(color = Color.Black),
            contentScale = ContentScale.Crop,
        )
        // Below the photo come the name, then a license line only when the license is non-null,
        // then the role label.
        Spacer(modifier = Modifier.height(6.dp))

        // Coach name
        Text(
            text = coach.name,
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 11.sp).copy(
                color = MaterialTheme.colorScheme.primary,
                lineHeight = 14.sp
            ),
            textAlign = TextAlign.Center
        )

        // License if not null
        coach.license?.let { license ->
            Text(
                text = stringResource(id = R.string.license) + " " + coach.license,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 11.sp).copy(
                    color = MaterialTheme.colorScheme.primary,
                    lineHeight = 14.sp
                ),
                textAlign = TextAlign.Center,
            )
        }

        // Coach Role
        Text(
            text = stringResource(id = getRoleResource(coach.role)),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp).copy(
                color = MaterialTheme.colorScheme.primary,
                lineHeight = 14.sp
            ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Matches the role string exactly and case-sensitively; any unknown value gets the same label as
 * "coach", so an unrecognized role still shows text instead of failing the resource lookup.
 */
private fun getRoleResource(roleInput: String): Int {
    return when(roleInput) {
        "companion"                -> R.string.companion
        "doctor"                   -> R.string.doctor
        "conditioning_coach"       -> R.string.conditioningCoach
        "official_representative"  -> R.string.officialRepresentative
        "club_president"           -> R.string.clubPresident
        "consultant"               -> R.string.consultant
        "coach"                    -> R.string.coach
        else                       -> R.string.coach
    }
}
