/*
 * Holds the player screen's state: the player request and separate KLS and Super League statistics
 * requests, each null until set.
 */
package com.teldenor.kls.ui.players

import co.selrovio.retrofit_resource.Resource

import com.teldenor.kls.model.Player
import com.teldenor.kls.model.PlayerStatistics
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

data class PlayerUiState(
    val playerResource: Resource<Data<Player>, ApiError>? = null,
    val statsKls: Resource<PlayerStatistics, ApiError>? = null,
    val statsSuper: Resource<PlayerStatistics, ApiError>? = null,
)
