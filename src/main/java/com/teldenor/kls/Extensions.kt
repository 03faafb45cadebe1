/*
 * Collects app-wide helpers for Compose screens: top-level navigation that keeps one copy of each
 * destination, a Compose state that follows the stored access token, starting a network resource
 * and handing back its flow, binding an observer to a lifecycle while a composable is shown, and
 * queuing file downloads through the system DownloadManager. The helpers share no state, and the
 * JvmName functions only forward to the extension forms.
 */
package com.teldenor.kls

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

import co.selrovio.retrofit_resource.Resource

import com.teldenor.kls.model.FileDto
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.repository.Preferences
import com.teldenor.kls.repository.resource.NetworkResource

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.StateFlow

import splitties.init.appCtx

fun NavHostController.navigateToTopLevel(destination: String) {
    // Returns early when already on this route, so selecting the current tab again does nothing.
    if (currentDestination?.route == destination) return
    navigate(destination) {
        // Popping to the graph's start with saveState, then restoring state, keeps the back stack
        // short and brings back each tab's screen state.
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

@Composable
fun loggedInState(accessToken: String? = runBlocking {
    Preferences().accessToken
}): State<String?> =
    produceState(initialValue = accessToken) {
        Preferences().accessTokenFlow.collect {
            value = it
        }
    }

@JvmName("navigateToTopLevelOf")
fun navigateToTopLevel(navController: NavHostController, destination: String) =
    navController.navigateToTopLevel(destination)

@JvmName("runFlowOf")
fun <T> runFlow(sourceStateFlow: NetworkResource<T>, scope: CoroutineScope, retry: Boolean = false) =
    sourceStateFlow.runFlow(scope, retry)

fun <T> NetworkResource<T>.runFlow(
    scope: CoroutineScope,
    refresh: Boolean = false
): StateFlow<Resource<T, ApiError>> {
    // The load runs in the caller's scope while the flow is returned at once, so callers collect
    // results as they arrive.
    scope.launch { run(refresh = refresh) }
    return flow
}

@Composable
fun <T : LifecycleObserver> T.observeLifecycleEvents(lifecycle: Lifecycle) = DisposableEffect(lifecycle) {
    lifecycle.addObserver(this@observeLifecycleEvents)
    onDispose {
        lifecycle.removeObserver(this@observeLifecycleEvents)
    }
}

fun getExtensionFromMimeType(mimeType: String): String? {
    val mimeTypeMap = MimeTypeMap.getSingleton();
    return mimeTypeMap.getExtensionFromMimeType(mimeType);
}

fun downloadFile(file: FileDto) {
    val request = DownloadManager.Request(Uri.parse(file.url))
    val uuid = UUID.randomUUID()
    // Example: "image/png" gives "<uuid>.png"; an unknown mime type gives a bare UUID.
    var fileName = "${uuid}" + (getExtensionFromMimeType(file.mime_type)?.let { ".$it" } ?: "")
    request.setMimeType(file.mime_type)

    request.setTitle(fileName)
    request.setAllowedOverMetered(true)
    request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    )

    // on below line we are setting destination
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) request.setDestinationInExternalPublicDir(
        "/KLS", fileName
    )
    else request.setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS, "/$fileName"
    )
    // If the service is null, nothing is queued.
    val manager = appCtx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
    manager?.enqueue(request)
}
