/*
 * Moshi reads these snake_case names as the JSON keys. Only thumbnail_url may be null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileDto(
    val url: String,
    val thumbnail_url: String?,
    val mime_type: String
)
