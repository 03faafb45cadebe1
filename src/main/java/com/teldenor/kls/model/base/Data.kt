/*
 * Wraps one payload of type T found under the JSON key data.
 */
package com.teldenor.kls.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data<out T>(val data: T)
