/*
 * Envelope holding optional auth tokens and user, each null when absent.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "auth")
    val auth: Auth?,
    @Json(name = "user")
    val user: User?
)
