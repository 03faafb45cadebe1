/*
 * Wraps a list of coaches that arrives under the JSON key data.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachingStaff(
    @Json(name = "data") val coachList: List<Coach>
)
