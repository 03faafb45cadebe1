/*
 * Immutable team record that Moshi fills from JSON, with each @Json annotation mapping a
 * snake_case key to a property. Only id and name are required. Every other property, including the
 * nested League, defaults to null when its key is absent.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi use a generated adapter instead of reflection. That adapter
 * passes arguments by position, so it depends on this parameter order.
 */
@JsonClass(generateAdapter = true)
data class Team(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "logo_url")
    val logoUrl: String? = null,
    @Json(name = "external_id")
    val externalId: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "hall")
    val hall: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "instagram")
    val instagram: String? = null,
    @Json(name = "league")
    val league: League? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "twitter")
    val twitter: String? = null,
    @Json(name = "web")
    val web: String? = null,
    @Json(name = "short_name")
    val shortName: String? = null,
    @Json(name = "is_user_favorite")
    val isUserFavorite: Boolean? = null
)
