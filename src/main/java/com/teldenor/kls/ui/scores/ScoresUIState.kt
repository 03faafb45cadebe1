/*
 * Holds the scores screen's loaded data: a match list and last-round data for each of two leagues.
 * Each is a Resource carrying data or an ApiError, and each defaults to null.
 */
package com.teldenor.kls.ui.scores

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.LastRoundResponse
import com.teldenor.kls.model.Match
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data
import com.teldenor.kls.model.base.DataList

data class ScoresUIState(
    val matchesSuperLeague: Resource<DataList<Match>, ApiError>? = null,
    val matchesKls: Resource<DataList<Match>, ApiError>? = null,
    val roundKls: Resource<Data<LastRoundResponse>, ApiError>? = null,
    val roundSuperLeague: Resource<Data<LastRoundResponse>, ApiError>? = null
)
