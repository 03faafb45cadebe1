package com.teldenor.kls

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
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
        // stepping back to round 30 stays there; the home screen fades out first
        rule.mainClock.advanceTimeBy(1000)
        repeat(25) {
            val centre = rule.onAllNodes(hasText("Round ", substring = true)).fetchSemanticsNodes().sortedBy { it.boundsInRoot.left }[1].boundsInRoot
            val arrows = rule.onAllNodes(hasClickAction())
            arrows[arrows.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in centre.top..centre.bottom && it.boundsInRoot.right <= centre.left }].performClick()
            rule.mainClock.advanceTimeBy(100)
        }
        // the league's current round comes again with round 30's answer
        val answered = System.currentTimeMillis() + 1500
        rule.await { System.currentTimeMillis() > answered }
        assertTrue(rule.texts().toString(), rule.shows("Round 30") && !rule.shows("Round 5"))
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

    @Test
    fun calendarStepsToThisMonthAndListsTheMatchesOfTheChosenDay() {
        rule.startSignedIn(api)
        rule.tap("Calendar")
        // the calendar opens on the month of the first match; the arrow beside the month steps on
        val today = LocalDate.now()
        val month = today.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH)
        rule.awaitText("Round 1")
        // the home screen fades out meanwhile
        rule.mainClock.advanceTimeBy(1000)
        rule.await {
            val arrows = rule.onAllNodes(hasClickAction())
            val next = arrows.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.top in 70f..130f }.maxByOrNull { it.value.boundsInRoot.left }
            if (!rule.shows(month) && next != null) {
                arrows[next.index].performClick()
                rule.mainClock.advanceTimeBy(500)
            }
            rule.shows(month)
        }
        // today holds round 5 of the league; the strip of this month starts at the first match day,
        // so today's number is its last one
        rule.mainClock.autoAdvance = true
        rule.onAllNodes(hasText("${today.dayOfMonth}") and hasClickAction()).onLast()
            .performScrollTo().assertIsEnabled().performClick()
        rule.awaitText("Round 5")
        assertTrue(rule.shows("Golden Oaks") && rule.shows("Blue Rivers"))
    }
}
