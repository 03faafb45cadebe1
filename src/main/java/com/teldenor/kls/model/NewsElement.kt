/*
 * Holds one part of a news entry; only id is required, and the other fields may be missing or
 * null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsElement(
    @Json(name = "id")              val id: String,
    @Json(name = "sequence_number") val sequenceNumber: Int?,
    @Json(name = "type")            val type: ElementType?,
    @Json(name = "content")         val content: String?,
    @Json(name = "image_url")       val imageUrl: String?,
)
