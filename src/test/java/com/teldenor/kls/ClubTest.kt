package com.teldenor.kls

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClubTest {
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()


    @Test
    fun standingsFromInfoAreComputedFromThePlayedMatches() {
        rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("STANDINGS")
        rule.tap("STANDINGS")
        // Stone Bridge has won its four KLS games
        rule.awaitText("Stone Bridge")
        rule.mainClock.advanceTimeBy(500)
        val texts = rule.texts()
        assertTrue(texts.toString(), texts.indexOf("Stone Bridge") < texts.indexOf("Red Hawks"))
    }

    @Test
    fun teamPageShowsTheClubAndItsHeartFollowsIt() {
        val (access, _) = rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("TEAMS")
        rule.tap("TEAMS")
        rule.awaitText("Golden Oaks")
        rule.tap("Golden Oaks")
        rule.awaitNode(hasText("Oak Dome", substring = true))
        // the heart is the top bar's action, at its right end
        val clickable = rule.onAllNodes(hasClickAction())
        val heart = clickable.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.bottom <= 83f && it.value.boundsInRoot.width > 0f }
            .maxBy { it.value.boundsInRoot.left }.index
        clickable[heart].performClick()
        rule.await { api.get("users/favorite/teams", access).contains("\"id\":\"t-kls-3\"") }
    }

    @Test
    fun partnersBannersOpenTheirSites() {
        rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("PARTNERS")
        rule.tap("PARTNERS")
        rule.awaitText("SPONSORS")
        // the first banner under the sponsors header
        val clickable = rule.onAllNodes(hasClickAction())
        val banner = clickable.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top > 83f && it.value.boundsInRoot.width > 0f && it.value.config.getOrNull(SemanticsProperties.Text) == null }
            .minBy { it.value.boundsInRoot.top }.index
        clickable[banner].performClick()
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.admiralbet.rs/", opened.dataString)
    }
}
