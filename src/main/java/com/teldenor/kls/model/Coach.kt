/*
 * Holds one coach: id, name and role must be present, while license and imageUrl may be null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Coach(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "role") val role: String,
    @Json(name = "license") val license: String?,
    @Json(name = "image_url") val imageUrl: String?
)
