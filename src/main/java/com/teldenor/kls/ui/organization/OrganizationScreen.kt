/*
 * Renders an organisation page from a view model's UI state as four stacked, collapsible cards:
 * management, referees, delegates and controllers. OrganizationScreen reads the state and passes
 * each group's nested member list to its own ExpandableLayout. Each card keeps its own open or
 * closed flag and only opens when its list has entries. An open card animates in a three-column
 * grid of OrganizationGridItem cells, each showing a photo loaded from a URL, a name and an
 * optional role.
 */
package com.teldenor.kls.ui.organization

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.OrganizationResponse
import com.teldenor.kls.ui.theme.KlsTheme

/**
 * Gets the view model from Hilt by default, so callers normally pass only the title callback.
 */
@Composable
fun OrganizationScreen(
    changeTitle: (String) -> Unit,
    vm: OrganizationViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // Reading the StateFlow-backed value here recomposes the screen on every emission; a group
    // whose response or nested data is still null yields a null list, and its card shows but
    // cannot open.
    val state = vm.uiState.collectAsState().value

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition, so the title is set a single time, using the localized string in upper case.
    LaunchedEffect(Unit) {
        changeTitle(context.getString(R.string.organisation).uppercase())
    }

    // Gap in dp between consecutive cards; the first card is instead pushed down by a fixed 100 dp
    // spacer.
    val cardSpace = 15
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {

        Column(modifier = Modifier.fillMaxSize()) {

            Spacer(modifier = Modifier.height(100.dp))

            ExpandableLayout(
                labelResource = R.string.management,
                imageResource = R.drawable.ic_management,
                list = state.management?.data?.data
            )

            Spacer(modifier = Modifier.height(cardSpace.dp))

            ExpandableLayout(
                labelResource = R.string.referees,
                imageResource = R.drawable.ic_referees,
                list = state.referees?.data?.data
            )

            Spacer(modifier = Modifier.height(cardSpace.dp))

            ExpandableLayout(
                labelResource = R.string.delegates,
                imageResource = R.drawable.ic_delegates,
                list = state.delegates?.data?.data
            )

            Spacer(modifier = Modifier.height(cardSpace.dp))

            ExpandableLayout(
                labelResource = R.string.controllers,
                imageResource = R.drawable.ic_controllers,
                list = state.controllers?.data?.data
            )

        }
    }
}


/**
 * Draws one collapsible card: a header row of icon, label and arrow, and below it an animated grid
 * of members; the open or closed state lives only in this composable.
 */
@Composable
fun ExpandableLayout(
    labelResource: Int,
    imageResource: Int,
    list: List<OrganizationResponse>?,
) {

    // Held with remember, so each card's state is independent and is reset to collapsed when the
    // card leaves composition.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 20.dp, end = 20.dp)
            .shadow(elevation = 6.dp, shape = RoundedCornerShape(5.dp))
            .clickable {
                // A null or empty list leaves the card permanently collapsed, so an empty grid is
                // never animated open.
                if (list != null && list.isNotEmpty())
                    expanded = !expanded
            }
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The weights 1 and 6 split the row width left over after the arrow icon, giving the
            // icon one seventh and the label six sevenths.
            Icon(
                painter = painterResource(imageResource),
                contentDescription = null,
                modifier = Modifier.weight(1f),
                tint = MaterialTheme.colorScheme.primary
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = stringResource(id = labelResource),
                modifier = Modifier.weight(6f),
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp
                )
            )

            // The arrow points up while expanded and right while collapsed, mirroring the flag
            // toggled by the click above.
            Icon(
                painter = painterResource(
                    id = if (expanded) R.drawable.ic_arrow_up
                    else R.drawable.ic_arrow_right
                ),
                contentDescription = null
            )
        }


        // With a null list no grid is composed at all; a non-null list is composed but only shown
        // while expanded, sliding in and out over 500 ms each way.
        if (list != null) {
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(
                    animationSpec = tween(500)
                ),
                exit = shrinkVertically(
                    animationSpec = tween(500)
                )
            ) {

                // Fixed column count; for example 7 members fill 3 rows laid out as 3, 3 and 1.
                val cellsCount = 3

                // The parent column scrolls vertically, so the grid's height is capped at 356 dp
                // to give the lazy grid a finite bound; members past that height scroll inside the
                // grid itself.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(cellsCount),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .heightIn(
                            min = 0.dp,
                            max = 356.dp
                        )
                        .background(Color.White)
                        .align(Alignment.CenterHorizontally)
                        .padding(20.dp)
                ) {
                    // Each OrganizationResponse becomes one cell, and its image URL, name and role
                    // are passed through unchanged.
                    items(list) { item ->
                        OrganizationGridItem(
                            imageUrl = item.imageUrl,
                            name = item.name,
                            role = item.role?.let { stringResource(it.resId) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one member as a vertically centred column: photo, then name, then role.
 */
@Composable
fun OrganizationGridItem(imageUrl: String?, name: String, role: String?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Shadow is applied before sizing and clipping, so it follows the 10 dp rounded shape,
        // while the clip crops the 80 dp image to those corners; ContentScale.Crop fills the
        // square without distortion.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .shadow(elevation = 8.dp, shape = RoundedCornerShape(10.dp))
                .size(80.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(6.dp))

        // Name is bold at 10 sp with 12 sp line height, capped at two lines and ellipsized past
        // that.
        Text(
            text = name,
            style = MaterialTheme.typography.bodyMedium
                .copy(fontSize = 10.sp)
                .copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.sp
                ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )


        // A null role falls back to an empty string, so a Text is still laid out under the name.
        Text(
            text = role ?: "",
            style = MaterialTheme.typography.bodyMedium
                .copy(fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 12.sp)
                .copy(color = MaterialTheme.colorScheme.primary),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

    }
}

/**
 * Design-time preview of a single grid cell inside the app theme, using sample name and role text.
 */
@Preview
@Composable
fun PreviewItem() {
    KlsTheme {
        OrganizationGridItem(
            imageUrl = "",
            name = "NBA MANAGEMENT BOARD",
            role = "PRESIDENT"
        )
    }

}
