package com.teldenor.kls.ui.scores.match_details

import co.selrovio.retrofit_resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchViewModelUiStateLambdaInlinedMapClosure3x1(
    private val source: Flow<Resource<Any>>
) : Flow<MatchUIState> {
    override suspend fun collect(collector: FlowCollector<MatchUIState>) {
        // Wraps each emitted resource into a UI state, leaving every other field at its default
        source.collect { value ->
            val match = MatchUIState(resource = value)
            collector.emit(match)
        }
    }
}
