package com.teldenor.kls.ui.teams

import androidx.compose.foundation.lazy.LazyListState

// True when the last item of the KLS list is visible.
internal class KlsListAtEnd(private val listStateKls: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        val lastVisibleItem = listStateKls.layoutInfo.visibleItemsInfo.lastOrNull()
        return lastVisibleItem?.index ?: 0 >= listStateKls.layoutInfo.totalItemsCount - 1
    }
}
