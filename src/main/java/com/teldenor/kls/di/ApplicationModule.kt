package com.teldenor.kls.di

/**
 * Sent as the user agent. The version text is fixed here and is not read from the build.
 */
const val appUserAgent = "KLs Android 1.0.7 (7)"
