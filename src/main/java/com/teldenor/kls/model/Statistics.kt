/*
 * Holds one player's statistics row as parsed from snake_case JSON keys, with every value kept as
 * a string. Some fields are nullable, while others are non-null, so Moshi's generated adapter
 * fails when one of those is missing or null. displayValues turns the success and attempt counts
 * into table cells. Equality and hashing use only seven of the fields.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * In displayValues, onePointSuccess "3" with onePointAttempts "4" gives the cell "3/4", and the
 * two- and three-point cells are built the same way.
 */
@JsonClass(generateAdapter = true)
data class Statistics(
    @Json(name = "name")
    val name: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "assists")
    val assists: String?,
    @Json(name = "blocks_made")
    val blocksMade: String?,
    @Json(name = "blocks_received")
    val blocksReceived: String?,
    @Json(name = "defensive_rebounds")
    val defensiveRebounds: String?,
    @Json(name = "external_id")
    val externalId: String?,
    @Json(name = "field_goal_attempts")
    val fieldGoalAttempts: String?,
    @Json(name = "field_goal_percentage")
    val fieldGoalPercentage: String?,
    @Json(name = "field_goal_success")
    val fieldGoalSuccess: String?,
    @Json(name = "index")
    val index: String,
    @Json(name = "minutes")
    val minutes: String?,
    @Json(name = "offensive_rebounds")
    val offensiveRebounds: String,
    @Json(name = "one_point_attempts")
    val onePointAttempts: String?,
    @Json(name = "one_point_percentage")
    val onePointPercentage: String,
    @Json(name = "one_point_success")
    val onePointSuccess: String,
    @Json(name = "personal_fouls_made")
    val personalFoulsMade: String,
    @Json(name = "personal_fouls_received")
    val personalFoulsReceived: String,
    @Json(name = "steals")
    val steals: String,
    @Json(name = "three_points_attempts")
    val threePointsAttempts: String,
    @Json(name = "three_points_percentage")
    val threePointsPercentage: String,
    @Json(name = "three_points_success")
    val threePointsSuccess: String,
    @Json(name = "total_points")
    val totalPoints: String,
    @Json(name = "turnovers")
    val turnovers: String,
    @Json(name = "two_points_attempts")
    val twoPointsAttempts: String,
    @Json(name = "two_points_percentage")
    val twoPointsPercentage: String,
    @Json(name = "two_points_success")
    val twoPointsSuccess: String

) {
    // The cells of the player statistics table after the name, in the order of R.array.stats.
    val displayValues: List<String>?
        get() = listOf(
            index, totalPoints, "$onePointSuccess/$onePointAttempts", onePointPercentage,
            "$twoPointsSuccess/$twoPointsAttempts", twoPointsPercentage,
            "$threePointsSuccess/$threePointsAttempts", threePointsPercentage
        )

    // Equality only looks at a subset of the statistics.
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without comparing any fields.
        if (this === other) return true
        // A null or any other type returns false.
        if (other !is Statistics) return false
        // Fields not checked here, such as name, totalPoints and the percentages, do not count, so
        // rows with totalPoints "12" and "20" but matching checked fields are equal.
        if (blocksReceived != other.blocksReceived) return false
        if (onePointAttempts != other.onePointAttempts) return false
        if (turnovers != other.turnovers) return false
        if (threePointsAttempts != other.threePointsAttempts) return false
        if (onePointSuccess != other.onePointSuccess) return false
        if (index != other.index) return false
        if (steals != other.steals) return false
        // This line is reached only when all seven compared fields match.
        return true
    }

    // Built from the same fields as equals, so equal entries share a hash.
    override fun hashCode(): Int = listOf(
        blocksReceived, onePointAttempts, turnovers, threePointsAttempts, onePointSuccess, index, steals
    ).hashCode()
}
