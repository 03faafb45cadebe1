/*
 * Defines the ordered top-level destinations and a matching list of their routes.
 */
package com.teldenor.kls.ui

import com.teldenor.kls.R

val TOP_LEVEL_DESTINATIONS = listOf(
    TopLevelDestination("live", R.string.live, R.drawable.ic_live),
    TopLevelDestination("calendar", R.string.calendar, R.drawable.ic_calendar),
    TopLevelDestination("home", null, null),
    TopLevelDestination("scores", R.string.scores, R.drawable.ic_scores),
    TopLevelDestination("info", R.string.info, R.drawable.ic_info)
)

/**
 * Keeps the destinations' order, so index i matches in both lists.
 */
val TOP_LEVEL_ROUTES = TOP_LEVEL_DESTINATIONS.map { it.route }
