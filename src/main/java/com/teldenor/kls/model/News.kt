/*
 * Holds one news entry as Moshi reads and writes it; only id is required, and every other field
 * may be missing or null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Tells Moshi to use a generated adapter, NewsJsonAdapter, for this class.
 */
@JsonClass(generateAdapter = true)
data class News(
    @Json(name = "id")         val id: String,
    @Json(name = "image_url")  val imageUrl: String?,
    @Json(name = "share_url")  val shareUrl: String?,
    @Json(name = "title")      val title: String?,
    @Json(name = "video_url")  val videoUrl: String?,
    @Json(name = "created_at") val createdAt: Instant?,
    @Json(name = "type")       val type: NewsType?,
    @Json(name = "category")   val category: NewsCategory?,
    @Json(name = "elements")   val elements: List<NewsElement>?,
)
