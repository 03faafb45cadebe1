package com.teldenor.kls.ui.partners

import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.UriHandler

/**
 * Opens the app [packageName] when it is installed, otherwise its page in the Play Store.
 */
fun startNewApp(context: Context, packageName: String, uriHandler: UriHandler) {
    val launch = context.packageManager.getLaunchIntentForPackage(packageName)
    if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    else uriHandler.openUri("https://play.google.com/store/apps/details?id=$packageName")
}
