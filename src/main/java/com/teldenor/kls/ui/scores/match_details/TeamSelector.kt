/*
 * Draws a centered row of tappable team labels and highlights the one equal to selectedTeam. It
 * keeps no state of its own: the caller owns selectedTeam and must update it from
 * onSelectedChange, or the highlight never moves.
 */
package com.teldenor.kls.ui.scores.match_details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * If selectedTeam matches no entry, no label is highlighted; duplicate names highlight together
 * and report the same string when tapped.
 */
@Composable
fun TeamSelector(
    modifier: Modifier = Modifier,
    selectedTeam: String,
    teams: List<String>,
    onSelectedChange: (String) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The selected label swaps its colors, with surface-colored text on a primary fill instead
        // of primary text on a transparent fill.
        teams.forEach { team ->
            val typography =
                MaterialTheme.typography.bodyLarge.copy(
                    color =
                    if (selectedTeam == team) MaterialTheme.colorScheme.surface
                    else MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )
            val background =
                if (selectedTeam == team) MaterialTheme.colorScheme.primary
                else Color.Transparent
            // Background and clickable come before the size modifiers, so the rounded pill and tap
            // area span at least 89 by 34 dp while the text stays centered inside.
            Text(
                team,
                modifier = Modifier
                    .background(background, RoundedCornerShape(20.dp))
                    .clickable { onSelectedChange(team) }
                    .defaultMinSize(minWidth = 89.dp, 34.dp)
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(horizontal = 5.dp),
                style = typography
            )
        }
    }
}
