/*
 * Holds display toggles: only the header is on by default, and nothing is pinned.
 */
package com.teldenor.kls.ui.components

internal data class Settings(
    val showHeader: Boolean = true,
    val showFooter: Boolean = false,
    val pinName: Boolean = false,
    val pinImage: Boolean = false
)
