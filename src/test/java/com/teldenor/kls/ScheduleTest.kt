package com.teldenor.kls

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()


    @Test
    fun liveShowsTodaysMatchesOfTheCurrentLeague() {
        rule.startSignedIn(api)
        rule.tap("Live")
        // today's KLS matches: one started (with its score), one still to come
        rule.awaitText("LIVE")
        rule.awaitText("Golden Oaks")
        rule.awaitText("Stone Bridge")
        assertTrue(rule.texts().any { it.startsWith("Start: ") })
    }

    @Test
    fun scoresOpenOnTheLastRoundOfEachLeague() {
        rule.startSignedIn(api)
        rule.tap("Scores")
        rule.awaitText("Round 5")
        rule.awaitNode(hasText("Golden Oaks", substring = true) and hasText("Blue Rivers", substring = true))
        // the match of round 5 that is still to come is not among the results
        assertTrue(rule.texts().none { it.contains("Red Hawks") && it.contains("Stone Bridge") })
        rule.tap("Super League")
        rule.awaitText("Round 4")
        rule.awaitNode(hasText("Lake Stars", substring = true) and hasText("Iron Wolves", substring = true))
    }

    @Test
    fun matchDetailsShowTheScoreLineupsAndStatistics() {
        rule.startSignedIn(api)
        rule.tap("Scores")
        rule.awaitNode(hasText("Golden Oaks", substring = true) and hasText("Blue Rivers", substring = true) and hasClickAction())
        rule.mainClock.advanceTimeBy(1000)
        rule.onAllNodes(hasText("Golden Oaks", substring = true) and hasClickAction())[0].performClick()
        rule.awaitText("Hall: Oak Dome")
        rule.awaitText("Competition: KLS")
        rule.mainClock.advanceTimeBy(1000)
        rule.tap("Lineup")
        rule.awaitText("STARTING FIVE")
        rule.mainClock.advanceTimeBy(1000)
        rule.tap("Player stats")
        rule.awaitText("Name")
    }
}
