/*
 * Holds one team's standings row read from JSON, mapping snake_case keys to camelCase properties;
 * position is a String while the tallies are Int.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * For a class marked this way, Moshi loads the class named after it plus JsonAdapter, which here
 * is TableJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Table (
    @Json(name = "lost")
    val lost: Int,
    @Json(name = "matches")
    val matches: Int,
    @Json(name = "point_difference")
    val pointDifference: Int,
    @Json(name = "point_scored")
    val pointScored: Int,
    @Json(name = "points")
    val points: Int,
    @Json(name = "points_conceded")
    val pointsConceded: Int,
    @Json(name = "position")
    val position: String,
    @Json(name = "team_id")
    val teamId: String,
    @Json(name = "team_image_url")
    val teamImageUrl: String,
    @Json(name = "team_name")
    val teamName: String,
    @Json(name = "won")
    val won: Int)
