/*
 * An error body whose message may be absent or null.
 */
package com.teldenor.kls.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(val message: String?)
