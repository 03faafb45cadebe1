/*
 * Drives the dialog from a nullable request flag shared with whoever sets it, and writes back into
 * the same flow it is collecting.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Opens the filter dialog when a filter request arrives and resets the request.
internal class FilterCollector(
    private val filter: MutableStateFlow<Boolean?>,
    private val filterDialogOpenState: MutableState<Boolean>,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            filterDialogOpenState.value = true
            // Resetting to null rather than false means a later true is a new value, so the
            // StateFlow emits it again and the dialog can reopen.
            filter.value = null
        }
    }
}
