/*
 * Shows a team's players as a three-column grid laid over a shadowed white card that carries a
 * faint, tilted team logo as a watermark. The card takes its bounds from the grid, and the logo
 * takes its bounds from the card. Children draw in declaration order, so the card is at the back,
 * the logo sits on it and the player items are on top. Tapping a player passes that player's id to
 * onPlayerClick.
 */
package com.teldenor.kls.ui.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.teldenor.kls.model.Players
import com.teldenor.kls.ui.components.PlayerItem

@Composable
fun PlayersTab(players: Players, teamLogoUrl: String, onPlayerClick: (id: String) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .padding(top = 20.dp)
            .background(Color.White)
            .fillMaxSize()
    ) {
        // The card links to grid before grid's composable appears; ConstraintLayout resolves all
        // constraints together, so this forward reference works.
        val (surface, image, grid) = createRefs()
        Surface(
            modifier = Modifier
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(10.dp)
                )
                .background(Color.White)
                .constrainAs(surface) {
                    // The card starts 6dp below the grid's top and is inset 20dp on each side.
                    // Because the grid's content padding is 20dp on top and 24dp on each side, the
                    // card edge sits 14dp above the first row and 4dp outside the items.
                    top.linkTo(grid.top, margin = 6.dp)
                    bottom.linkTo(grid.bottom)
                    start.linkTo(grid.start, margin = 20.dp)
                    end.linkTo(grid.end, margin = 20.dp)
                    // fillToConstraints sizes the card to the span between its linked anchors
                    // minus margins, so it grows or shrinks with the grid.
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },

            ) {

        }

        AsyncImage(
            model = teamLogoUrl,
            modifier = Modifier
                .rotate(-15f)
                .alpha(0.1f)
                .constrainAs(image) {
                    // The logo fills the card's bounds, and ContentScale.Fit keeps its aspect
                    // ratio inside them.
                    top.linkTo(surface.top)
                    bottom.linkTo(surface.bottom)
                    start.linkTo(surface.start)
                    end.linkTo(surface.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
            contentDescription = null,
            contentScale = ContentScale.Fit
        )

        // With only the top edge linked and wrapContentHeight, the grid's height follows its rows,
        // so the card stretches as the player count grows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(grid) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentPadding = PaddingValues(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 20.dp)
        ) {
            // Items are addressed by index, and the click lambda reads the id from the same index
            // as the displayed player.
            items(players.playerList.size) {
                PlayerItem(
                    player = players.playerList[it],
                    onClick = { onPlayerClick(players.playerList[it].id) })
            }
        }
    }
}
