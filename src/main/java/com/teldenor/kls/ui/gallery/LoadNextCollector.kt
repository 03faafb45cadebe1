/*
 * Asks the view model for the next page each time the observed flag emits true, and ignores false.
 */
package com.teldenor.kls.ui.gallery

import kotlinx.coroutines.flow.FlowCollector

private class LoadNextCollector(
    private val vm: AlbumsViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            vm.loadNext()
        }
    }
}
