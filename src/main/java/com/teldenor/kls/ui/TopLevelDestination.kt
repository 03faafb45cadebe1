/*
 * Pairs a navigation route with an optional label string and icon drawable resource.
 */
package com.teldenor.kls.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TopLevelDestination(
    val route: String?,
    @StringRes val text: Int?,
    @DrawableRes val icon: Int?
)
