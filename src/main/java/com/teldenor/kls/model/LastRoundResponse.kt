/*
 * Holds the round number. Moshi fails the parse when round is missing or null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastRoundResponse(
    @Json(name = "round")
    val round: Int
)
