/*
 * Holds one set of player statistics read from JSON by Moshi, with every value kept as the raw
 * string from the payload, so any arithmetic or formatting must parse it first. Five fields may be
 * null and the rest must be present.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter throws a JsonDataException when a non-null field is missing or null in
 * the JSON. Only the two block fields, field goal percentage and field goal success can be absent
 * or null, and they come through as null.
 */
@JsonClass(generateAdapter = true)
data class Average(
    @Json(name = "assists") val assists: String,
    @Json(name = "blocks_made") val blocksMade: String?,
    @Json(name = "blocks_received") val blocksReceived: String?,
    @Json(name = "defensive_rebounds") val defensiveRebounds: String,
    @Json(name = "field_goal_attempts") val fieldGoalAttempts: String,
    @Json(name = "field_goal_percentage") val fieldGoalPercentage: String?,
    @Json(name = "field_goal_success") val fieldGoalSuccess: String?,
    @Json(name = "index") val index: String,
    @Json(name = "minutes") val minutes: String,
    @Json(name = "offensive_rebounds") val offensiveRebounds: String,
    @Json(name = "one_point_attempts") val onePointAttempts: String,
    @Json(name = "one_point_percentage") val onePointPercentage: String,
    @Json(name = "one_point_success") val onePointSuccess: String,
    @Json(name = "personal_fouls_made") val personalFoulsMade: String,
    @Json(name = "personal_fouls_received") val personalFoulsReceived: String,
    @Json(name = "steals") val steals: String,
    @Json(name = "three_points_attempts") val threePointsAttempts: String,
    @Json(name = "three_points_percentage") val threePointsPercentage: String,
    @Json(name = "three_points_success") val threePointsSuccess: String,
    @Json(name = "total_points") val totalPoints: String,
    @Json(name = "turnovers") val turnovers: String,
    @Json(name = "two_points_attempts") val twoPointsAttempts: String,
    @Json(name = "two_points_percentage") val twoPointsPercentage: String,
    @Json(name = "two_points_success") val twoPointsSuccess: String
)
