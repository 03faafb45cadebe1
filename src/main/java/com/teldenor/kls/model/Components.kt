/*
 * Holds the list of leagues, read from and written to the JSON key leagues.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Components(
    val leagues: List<League>
)
