/*
 * Pairs a Team with an all-viewed flag, read from the JSON keys all_viewed and team.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseStory(
    @Json(name = "all_viewed")
    val allViewed: Boolean,

    @Json(name = "team")
    val team: Team
)
