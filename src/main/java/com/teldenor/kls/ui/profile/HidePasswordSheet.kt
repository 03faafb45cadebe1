/*
 * Animates the sheet closed in the given scope. When that job ends, even by cancellation, it
 * clears the show flag only if the sheet is really hidden.
 */
package com.teldenor.kls.ui.profile

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HidePasswordSheet(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            // If the hide was interrupted, the sheet can still be visible, and the flag stays
            // true.
            if (!sheetState.isVisible) {
                showBottomSheet.value = false
            }
        }
    }
}
