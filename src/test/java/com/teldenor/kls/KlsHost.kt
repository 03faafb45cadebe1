package com.teldenor.kls

import androidx.test.core.app.ActivityScenario
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiServer

/**
 * The league API's replacement for one test, on a free port of this machine; the app's base-URL
 * setting points at it.
 */
class ApiRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer().start()
        System.setProperty("kls.api.url", server.baseUrl)
    }

    override fun after() {
        server.stop()
        System.clearProperty("kls.api.url")
    }
}

/**
 * Starts KlsActivity as Android would: Robolectric creates the manifest's content providers only
 * when first asked, so App Startup's provider (which initialises appCtx) is asked for first.
 */
fun launchKlsActivity(): ActivityScenario<KlsActivity> {
    val app = RuntimeEnvironment.getApplication()
    app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
    return ActivityScenario.launch(KlsActivity::class.java)
}
