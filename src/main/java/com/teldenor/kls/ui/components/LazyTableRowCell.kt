/*
 * Draws one body cell of the lazy table from a flat index: row i / columns picks the statistic,
 * and column i % columns picks what is shown.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.teldenor.kls.model.Statistics

class LazyTableRowCell(
    private val columns: Int,
    private val stats: State<List<Statistics>>,
    private val dataStyle: TextStyle,
    private val firstCellContent: @Composable (Statistics) -> Unit
) {
    // The first cell of each row shows custom content, the others show the data cells.
    @Composable
    operator fun invoke(i: Int) {
        // Example with 4 columns: i = 9 gives stats[2] at column 1, drawn by Cell; i = 8 is column
        // 0, drawn by firstCellContent. i must stay below the size of stats times columns.
        when {
            i % columns == 0 -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    firstCellContent.invoke(stats.value[i / columns])
                }
            }

            else -> {
                Cell(stats.value[i / columns], i % columns, dataStyle)
            }
        }
    }
}
