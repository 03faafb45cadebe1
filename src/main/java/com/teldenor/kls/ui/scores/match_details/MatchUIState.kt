/*
 * Holds the match details screen state as nullable Resource fields plus plain league, date and
 * round values. Every field defaults to null, so a fresh instance carries no data.
 */
package com.teldenor.kls.ui.scores.match_details

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Match
import com.teldenor.kls.model.Player
import com.teldenor.kls.model.Statistics
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data
import com.teldenor.kls.model.base.DataList
import java.time.Instant

/**
 * Being a data class, it compares every field for equality, so a StateFlow holding it skips
 * emitting a state identical to the current one.
 */
data class MatchUIState(
    val matchesSuperLeague: Resource<DataList<Match>, ApiError>? = null,
    val matchesKls: Resource<DataList<Match>, ApiError>? = null,
    val lineupHost: Resource<DataList<Player>, ApiError>? = null,
    val lineupGuest: Resource<DataList<Player>, ApiError>? = null,
    val playerStatsHost: Resource<DataList<Statistics>, ApiError>? = null,
    val playerStatsGuest: Resource<DataList<Statistics>, ApiError>? = null,
    val match: Resource<Data<Match>, ApiError>? = null,
    val statistics: Resource<DataList<Statistics>, ApiError>? = null,
    val league: String? = null,
    val date: Instant? = null,
    val round: Int? = null,
)
