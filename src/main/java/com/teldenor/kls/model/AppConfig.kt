/*
 * Top-level app configuration: required version info plus an optional current league.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "app_versions")
    val appVersions: AppVersions,
    @Json(name = "current_league")
    val currentLeague: League?
)
