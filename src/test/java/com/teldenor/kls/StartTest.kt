/*
 * Checks where KlsActivity lands after the splash: the login form when no token is stored, and
 * away from it when the user is signed in.
 */
package com.teldenor.kls

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun splashThenLoginWithoutStoredToken() {
        // With auto-advance off, the clock stops at 500 ms, so the splash is still showing.
        rule.mainClock.autoAdvance = false
        launchKlsActivity()
        rule.mainClock.advanceTimeBy(500)
        // the splash shows no text: the login form is not there yet
        assertEquals(0, rule.onAllNodes(hasText("Forgot password?")).fetchSemanticsNodes().size)
        rule.passSplash()
        rule.onNodeWithText("EMAIL").assertIsDisplayed()
        rule.onNodeWithText("PASSWORD").assertIsDisplayed()
        rule.onNodeWithText("Forgot password?").assertExists()
        rule.onNodeWithText("Sign up for free").assertExists()
    }

    @Test
    fun splashThenHomeWithStoredToken() {
        rule.startSignedIn(api)
        // The login form's link is absent, so the signed-in start skipped the login screen.
        assertEquals(0, rule.onAllNodes(hasText("Forgot password?")).fetchSemanticsNodes().size)
    }
}
