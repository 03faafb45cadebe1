/*
 * Asks the view model for the next page on each true value it receives.
 */
package com.teldenor.kls.ui.players

import kotlinx.coroutines.flow.FlowCollector

class LoadNextCollector(
    private val vm: PlayersViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) vm.loadNext()
    }
}
