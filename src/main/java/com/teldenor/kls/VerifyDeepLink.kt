/*
 * Sets the email-verification link's URI pattern, so opening a matching link opens the destination
 * it is attached to.
 */
package com.teldenor.kls

import androidx.navigation.NavDeepLinkDslBuilder

object VerifyDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "https://mobile.example/email-verification"
    }
}
