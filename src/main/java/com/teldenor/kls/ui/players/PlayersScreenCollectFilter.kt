/*
 * Opens the filter dialog whenever a true click signal arrives on the flow.
 */
package com.teldenor.kls.ui.players

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun collectFilter(filter: MutableStateFlow<Boolean?>, filterDialogOpen: MutableState<Boolean>) {
    filter.collect { filterClicked ->
        if (filterClicked == true) {
            filterDialogOpen.value = true
            // Resetting to null consumes the click so that a later true emits again.
            filter.value = null
        }
    }
}
