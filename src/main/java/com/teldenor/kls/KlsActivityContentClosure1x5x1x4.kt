package com.teldenor.kls

import androidx.navigation.NavDeepLinkDslBuilder

object KlsActivityContentClosure1x5x1x4 : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLink: NavDeepLinkDslBuilder) {
        navDeepLink.uriPattern = "https://mobile.example/email-verification"
    }
}
