/*
 * Collector that calls loadMoreSuper on the view model for each true value and does nothing on
 * false.
 */
package com.teldenor.kls.ui.teams

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreSuperTeams constructor(private val viewModel: TeamsViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.loadMoreSuper()
        }
    }
}
