/*
 * Wraps the list of players found under the JSON key data.
 */
package com.teldenor.kls.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Players(
    @Json(name = "data")
    val playerList: List<Player>
)
