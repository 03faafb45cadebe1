/*
 * Supplies a replaceable composable for the player statistics table's first column, placing the
 * player's stats item inside a table cell.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teldenor.kls.model.Statistics

object PlayerStatsTabComposables {

    // Player image and name shown in the first column
    @JvmField
    var playerCell: @Composable (Statistics) -> Unit = { item ->
        TableCellItem(
            modifier = Modifier
                .fillMaxHeight()
                .width(250.dp),
            title = {
                PlayerItemStats(
                    player = item,
                    rowHeight = 50.dp
                )
            },
        )
    }
}
