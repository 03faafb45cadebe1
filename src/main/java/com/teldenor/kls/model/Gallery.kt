/*
 * Parsed by Moshi. The id is required, while the name, the cover image URL and the FileDto photo
 * list may be null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gallery(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String?,
    @Json(name = "cover_image_url")
    val coverImageUrl: String?,
    @Json(name = "photos")
    val photos: List<FileDto>?
)
