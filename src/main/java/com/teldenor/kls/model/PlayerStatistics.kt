/*
 * Holds one player's statistics as read from JSON, with externalId and imageUrl required alongside
 * id; totals, averages and the list of matches may be absent or null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatistics(
    @Json(name = "id")
    val id: String,
    @Json(name = "external_id")
    val externalId : String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "team_name")
    val teamName: String?,
    @Json(name = "number_of_games")
    val numberOfGames: String?,
    @Json(name = "games")
    val games: List<Match>?,
    @Json(name = "total")
    val total: Statistics?,
    @Json(name = "average")
    val average: Statistics?
)
