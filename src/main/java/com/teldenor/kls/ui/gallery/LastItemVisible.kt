/*
 * A polling predicate that reads the grid's current layout info each time it is called.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.lazy.grid.LazyGridState

// True once the last visible item is the last item of the grid.
private class LastItemVisible(
    private val gridState: LazyGridState
) : () -> Boolean {
    override fun invoke(): Boolean {
        // With nothing visible the index falls back to 0, so an empty grid (total 0, threshold -1)
        // reports true.
        val lastIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        return lastIndex >= gridState.layoutInfo.totalItemsCount - 1
    }
}
