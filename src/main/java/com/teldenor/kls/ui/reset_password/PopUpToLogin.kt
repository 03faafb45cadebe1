/*
 * Pops the back-stack entries above the login route when navigating; login itself stays, because
 * inclusive defaults to false.
 */
package com.teldenor.kls.ui.reset_password

import androidx.navigation.NavOptionsBuilder

internal object PopUpToLogin : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("login")
    }
}
