package com.teldenor.kls

import androidx.test.core.app.ActivityScenario
import org.robolectric.RuntimeEnvironment

/**
 * Starts KlsActivity as Android would: Robolectric creates the manifest's content providers only
 * when first asked, so App Startup's provider (which initialises appCtx) is asked for first.
 */
fun launchKlsActivity(): ActivityScenario<KlsActivity> {
    val app = RuntimeEnvironment.getApplication()
    app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
    return ActivityScenario.launch(KlsActivity::class.java)
}
