/*
 * Token bundle read from and written to JSON under snake_case keys; all three fields are required
 * and non-null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class Auth(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "expires_at")
    val expiresAt: Instant,
    @Json(name = "refresh_token")
    val refreshToken: String
)
