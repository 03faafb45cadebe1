/*
 * Says on each call whether the current route is in TOP_LEVEL_ROUTES. It reads the State at that
 * moment, so a Compose caller tracks changes to it.
 */
package com.teldenor.kls

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.teldenor.kls.ui.TOP_LEVEL_ROUTES

class ShowNavigation(private val navBackStackEntryState: State<NavBackStackEntry?>) : () -> Boolean {

    override fun invoke(): Boolean {
        return TOP_LEVEL_ROUTES.contains(navBackStackEntryState.value?.destination?.route)
    }
}
