/*
 * Pairs one page of items of type T with its pagination metadata.
 */
package com.teldenor.kls.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingData<out T>(
    val data: List<T>,
    val pagination: Pagination
)
