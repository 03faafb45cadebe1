/*
 * Holds the players screen state: a paged player result, two paged team lists, the chosen team
 * filter and the name query, each null until set.
 */
package com.teldenor.kls.ui.players

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Player
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.PagingData

data class PlayersUiState(
    val playersResource: Resource<PagingData<Player>, ApiError>? = null,
    val teamsSuperLeague: Resource<PagingData<Team>, ApiError>? = null,
    val teamsKls: Resource<PagingData<Team>, ApiError>? = null,
    val selectedTeams: List<Team>? = null,
    val name: String? = null,
)
