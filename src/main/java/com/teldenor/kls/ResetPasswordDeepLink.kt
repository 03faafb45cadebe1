/*
 * Sets the URI pattern that lets an incoming password-reset link open the reset_password route.
 */
package com.teldenor.kls

import androidx.navigation.NavDeepLinkDslBuilder

object ResetPasswordDeepLink : (NavDeepLinkDslBuilder) -> Unit {

    override fun invoke(uriPattern: NavDeepLinkDslBuilder) {
        uriPattern.uriPattern = "https://sports-portal.example/password-reset"
    }
}
