/*
 * Recommended and required strings of the android app-versions entry, both mandatory in JSON.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Android(
    @Json(name = "recommended")
    val recommended: String,
    @Json(name = "required")
    val required: String
)
