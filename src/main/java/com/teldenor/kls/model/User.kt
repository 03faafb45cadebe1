/*
 * Holds a user record that Moshi maps from snake_case JSON keys; only fcmToken and profileImageUrl
 * may be null, and every other property is required.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "email")
    val email: String,
    @Json(name = "fcm_token")
    val fcmToken: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String?,
    @Json(name = "is_verified")
    val isVerified: Boolean
)
