package com.teldenor.kls.ui.teams

import androidx.compose.foundation.lazy.LazyListState

// True when the last item of the super league list is visible.
internal class SuperListAtEnd(private val listStateSuper: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        val lastVisibleItem = listStateSuper.layoutInfo.visibleItemsInfo.lastOrNull()
        return lastVisibleItem?.index ?: 0 >= listStateSuper.layoutInfo.totalItemsCount - 1
    }
}
