/*
 * Wraps the required android entry of the app_versions object.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersions(
    @Json(name = "android")
    val android: Android
)
