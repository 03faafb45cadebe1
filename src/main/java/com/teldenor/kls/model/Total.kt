/*
 * Holds one row of totals of game statistics read from JSON by Moshi, with each snake_case key
 * mapped to a camelCase property. Every value stays a string, percentages included, so any
 * arithmetic or sorting needs the caller to parse it first.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this adapter. It throws JsonDataException when any non-null
 * property is missing or null. Only the five nullable fields, from blocksMade through
 * fieldGoalPercentage, may be absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Total(

	@Json(name = "assists")
	val assists: String,

	@Json(name = "blocks_made")
	val blocksMade: String?,

	@Json(name = "blocks_received")
	val blocksReceived: String?,

	@Json(name = "defensive_rebounds")
	val defensiveRebounds: String?,

	@Json(name = "field_goal_attempts")
	val fieldGoalAttempts: String?,

	@Json(name = "field_goal_percentage")
	val fieldGoalPercentage: String?,

	@Json(name = "field_goal_success")
	val fieldGoalSuccess: String,

	@Json(name = "index")
	val index: String,

	@Json(name = "minutes")
	val minutes: String,

	@Json(name = "offensive_rebounds")
	val offensiveRebounds: String,

	@Json(name = "one_point_attempts")
	val onePointAttempts: String,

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
	val twoPointsSuccess: String)
