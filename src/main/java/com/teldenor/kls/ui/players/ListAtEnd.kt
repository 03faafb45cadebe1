/*
 * Reports whether the last laid-out item of a lazy list is its final item.
 */
package com.teldenor.kls.ui.players

import androidx.compose.foundation.lazy.LazyListState

class ListAtEnd(
    private val listState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean {
        // For an empty list, 0 >= -1, so this reports true.
        return (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >=
                listState.layoutInfo.totalItemsCount - 1
    }
}
