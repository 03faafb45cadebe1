package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A first-column cell of the player statistics table: [title] placed at the start, centred
 * vertically.
 */
@Composable
fun TableCellItem(modifier: Modifier, title: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        title()
    }
}
