/*
 * Holds the paged team results for two leagues; both fields default to null, which is the screen's
 * starting state.
 */
package com.teldenor.kls.ui.teams

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.PagingData

data class TeamsUIState(
    val teamsSuperLeague: Resource<PagingData<Team>, ApiError>? = null,
    val teamsKls: Resource<PagingData<Team>, ApiError>? = null,
)
