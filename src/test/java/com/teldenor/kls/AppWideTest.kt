/*
 * Robolectric UI tests of app-wide behaviour, run against the server that ApiRule provides. They
 * cover switching the language to Serbian, bottom bar versus back arrow navigation, and which Play
 * update flow the configured versions start. PlayStore shadows the update manager factory so the
 * tests can inspect the fake it returns.
 */
package com.teldenor.kls

import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class AppWideTest {
    @get:Rule
    val api = ApiRule()

    /**
     * This rule starts no activity itself, so each test launches the app through startSignedIn or
     * launchKlsActivity.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The top bar's clickable icons, left to right. */
    private fun topBarIcons() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex()
        .filter { it.value.boundsInRoot.bottom <= 83f && it.value.boundsInRoot.width > 0f && it.value.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text) == null }
        .sortedBy { it.value.boundsInRoot.left }.map { it.index }

    /**
     * Picks Serbian from the top bar menu, then checks the UI text, the locale the server receives
     * and the stored preference.
     */
    @Test
    fun languageSwitchesToSerbian() {
        rule.startSignedIn(api)
        val icons = topBarIcons()
        // icons holds node indices ordered left to right, so for [4, 1, 6] this taps node 1, the
        // second icon from the right.
        rule.onAllNodes(hasClickAction())[icons[icons.size - 2]].performClick()
        rule.mainClock.advanceTimeBy(500) // the menu opens
        rule.onAllNodes(hasText("Serbian") and hasClickAction())[0].performClick()
        // The home screen header in Serbian, where English shows LATEST NEWS.
        rule.awaitText("NAJNOVIJE VESTI")
        rule.await { api.server.lastLocale == "sr" }
        // This is the file that SharedPrefsManager opens; mode 0 is Context.MODE_PRIVATE.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("kls_prefs", 0).getString("language", null)
        assertEquals("sr", stored)
    }

    @Test
    fun bottomBarOnTopLevelRoutesTitleAndBackElsewhere() {
        rule.startSignedIn(api)
        rule.awaitText("Scores")
        rule.onAllNodes(hasText("See all") and hasClickAction())[0].performClick()
        rule.awaitText("NEWS")
        rule.await { rule.texts().none { it == "Scores" } }
        // the back arrow is the top bar's only icon here
        rule.onAllNodes(hasClickAction())[topBarIcons().single()].performClick()
        rule.awaitText("LATEST NEWS")
        rule.awaitText("Scores")
    }

    /**
     * Starts the app with the config's Android versions, the Play Store answering that an update is
     * there, and checks which of Play's update flows the app started.
     */
    private fun assertUpdateFlow(recommended: String, required: String, immediate: Boolean) {
        // Cleared so the await below can only see the manager that this launch creates.
        PlayStore.manager = null
        // The versions reach the app through the server's config response, under
        // app_versions.android.
        api.server.config["app_versions"] = mapOf("android" to mapOf("recommended" to recommended, "required" to required))
        launchKlsActivity()
        rule.passSplash()
        // Either flow ends the wait, so a wrong flow fails the asserts below instead of timing
        // out.
        rule.await { PlayStore.manager?.isImmediateFlowVisible == true || PlayStore.manager?.isConfirmationDialogVisible == true }
        assertEquals(immediate, PlayStore.manager!!.isImmediateFlowVisible)
        assertEquals(!immediate, PlayStore.manager!!.isConfirmationDialogVisible)
    }

    /**
     * Required 1.0.8 is above the installed 1.0.7, so an immediate update is expected;
     * instrumentedPackages lets the PlayStore shadow replace the factory.
     */
    @Test
    @Config(shadows = [PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun requiredNewerVersionStartsAnImmediateUpdate() =
        assertUpdateFlow(recommended = "1.0.9", required = "1.0.8", immediate = true)

    // 1.0.10 is above the app's 1.0.7 part by part, though not as text
    @Test
    @Config(shadows = [PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun recommendedNewerVersionOnlyOffersAFlexibleUpdate() =
        assertUpdateFlow(recommended = "1.0.10", required = "1.0.7", immediate = false)
}

/** Play's app-update library's own fake stands for the Play Store, which is not on this machine. */
@Implements(AppUpdateManagerFactory::class)
class PlayStore {
    /**
     * Shared by the shadowed factory and the tests; it holds the fake from the latest create call.
     */
    companion object {
        var manager: FakeAppUpdateManager? = null

        /**
         * Shadow of the factory method: the app receives a fake that reports an update with
         * version code 8 as available.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager =
            FakeAppUpdateManager(context).apply { setUpdateAvailable(8) }.also { manager = it }
    }
}
