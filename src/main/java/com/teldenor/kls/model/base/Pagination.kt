/*
 * The paging metadata of a list response, mapped by Moshi from snake_case JSON keys to Kotlin
 * properties.
 */
package com.teldenor.kls.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "has_more") val hasMore: Boolean,
    @Json(name = "limit") val limit: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "total_records") val totalRecords: Int
)
