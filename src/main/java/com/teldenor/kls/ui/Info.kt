/*
 * Holds two Int values, an optional route string and optional nested Info children.
 */
package com.teldenor.kls.ui

data class Info(
    val icon: Int,
    val text: Int,
    val route: String? = null,
    val items: List<Info>? = null
)
