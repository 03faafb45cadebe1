package com.teldenor.kls.ui.scores.match_details

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Match
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchUIStateFlow(
    private val source: Flow<Resource<Data<Match>, ApiError>>
) : Flow<MatchUIState> {
    override suspend fun collect(collector: FlowCollector<MatchUIState>) {
        // Wraps each emitted resource into a UI state, leaving every other field at its default
        source.collect { value ->
            val match = MatchUIState(match = value)
            collector.emit(match)
        }
    }
}
