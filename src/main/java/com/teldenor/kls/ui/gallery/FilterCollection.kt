/*
 * Collects the filter flag into a FilterCollector, suspending until the calling coroutine is
 * cancelled, because a StateFlow collection never completes.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend inline fun collectFilter(
    filter: MutableStateFlow<Boolean?>,
    filterDialogOpenState: MutableState<Boolean>,
) {
    filter.collect(FilterCollector(filter, filterDialogOpenState))
}
