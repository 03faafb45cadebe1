/*
 * A player parsed by Moshi, in which id, name and shirt number are required and every other field
 * may be null. The shirt number is a string. dateOfBirth needs an Instant adapter registered on
 * the Moshi instance, since Moshi has none built in.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class Player(
    @Json(name = "id")
    val id: String,
    @Json(name = "license")
    val license: String?,
    @Json(name = "date_of_birth")
    val dateOfBirth: Instant?,
    @Json(name = "height")
    val height: Int?,
    @Json(name = "position")
    val position: Position?,
    @Json(name = "nationality")
    val nationality: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "shirt_number")
    val shirtNumber: String,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "team")
    val team: Team?,
    @Json(name = "starter")
    val starter: Boolean?,
    @Json(name = "is_user_favorite")
    val isUserFavorite: Boolean?
)
