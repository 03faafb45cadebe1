package com.teldenor.kls

import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppWideTest {
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()

    /** The top bar's clickable icons, left to right. */
    private fun topBarIcons() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().withIndex()
        .filter { it.value.boundsInRoot.bottom <= 83f && it.value.boundsInRoot.width > 0f && it.value.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text) == null }
        .sortedBy { it.value.boundsInRoot.left }.map { it.index }

    @Test
    fun languageSwitchesToSerbian() {
        rule.startSignedIn(api)
        val icons = topBarIcons()
        rule.onAllNodes(hasClickAction())[icons[icons.size - 2]].performClick()
        rule.mainClock.advanceTimeBy(500) // the menu opens
        rule.onAllNodes(hasText("Serbian") and hasClickAction())[0].performClick()
        rule.awaitText("NAJNOVIJE VESTI")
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
}
