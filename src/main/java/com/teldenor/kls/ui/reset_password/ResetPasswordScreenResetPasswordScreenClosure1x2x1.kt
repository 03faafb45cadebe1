package com.teldenor.kls.ui.reset_password

import androidx.navigation.NavOptionsBuilder

internal object ResetPasswordScreenResetPasswordScreenClosure1x2x1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("login")
    }
}
