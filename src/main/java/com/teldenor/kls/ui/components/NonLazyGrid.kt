/*
 * Draws itemCount cells as a fixed grid, all composed at once rather than lazily. It fills the
 * grid row by row and passes each cell's index to content. Every row holds exactly columns
 * equal-width boxes.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NonLazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    // Rounds up the row count, so 7 items in 3 columns gives 2 + 1 = 3 rows; columns must be
    // positive, because zero makes mod throw.
    val rows = if (itemCount.mod(columns) > 0) itemCount / columns  + 1 else itemCount / columns

    Column(modifier) {
        for (rowIndex in 0 until rows) {
            Row() {
                for (columnIndex in 0 until columns) {
                    // Row-major index: row 1, column 2 with 3 columns gives 5.
                    val itemIndex = rowIndex * columns + columnIndex
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Boxes past the last item stay empty but keep their weight, so the last
                        // row's cells line up with the rows above.
                        if (itemIndex < itemCount) {
                            content(itemIndex)
                        }
                    }
                }
            }
        }
    }
}
