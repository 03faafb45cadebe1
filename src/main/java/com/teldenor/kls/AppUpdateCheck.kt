package com.teldenor.kls

import androidx.compose.runtime.State
import com.google.android.play.core.install.model.AppUpdateType
import com.teldenor.kls.di.appUserAgent
import com.teldenor.kls.ui.MainUIState
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for an immediate update when the app config requires a newer version, and for a flexible
 * one when it only recommends it.
 */
class AppUpdateCheck(
    private val uiState: State<MainUIState>,
    private val update: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val versions = uiState.value.appConfig?.data?.data?.appVersions?.android ?: return
        when {
            isNewer(versions.required, appVersion) -> update(AppUpdateType.IMMEDIATE)
            isNewer(versions.recommended, appVersion) -> update(AppUpdateType.FLEXIBLE)
        }
    }
}

/** The version that [appUserAgent] names, e.g. 1.0.7. */
val appVersion = appUserAgent.substringAfter("Android ").substringBefore(" ")

/** Whether the dotted version [version] is above [current], part by part. */
fun isNewer(version: String, current: String): Boolean {
    val a = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val b = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
        if (diff != 0) return diff > 0
    }
    return false
}
