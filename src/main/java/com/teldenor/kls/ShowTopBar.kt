package com.teldenor.kls

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/**
 * The top bar is hidden on the splash, the sign-in screens and the stories.
 */
class ShowTopBar(private val navBackStackEntryState: State<NavBackStackEntry?>) : () -> Boolean {

    override fun invoke(): Boolean {
        val route = navBackStackEntryState.value?.destination?.route ?: return false
        return route !in NO_TOP_BAR_ROUTES
    }
}

private val NO_TOP_BAR_ROUTES = listOf(
    "splash_screen", "login", "register", "verify", "forgot_password", "reset_password", "story/{teamId}"
)
