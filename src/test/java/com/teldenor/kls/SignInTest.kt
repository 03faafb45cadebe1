/*
 * Drives the sign-in flows end to end under Robolectric. Each test seeds accounts through ApiRule,
 * launches KlsActivity, gets past the splash and works the Compose screens by their placeholder
 * and button texts. Outcomes are read back in four ways: from the screen, from Robolectric's
 * latest toast, from the links the local ApiServer records in its mails map, and from
 * storedAccessToken. TokenRefreshTest repeats the setup with access tokens that expire after two
 * seconds, so the app's first request meets a stale token.
 */
package com.teldenor.kls

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * hasText also matches the text typed into a field. Once a field holds input, it is found by
     * that input rather than its placeholder, which is why replace takes the old text.
     */
    private fun field(placeholder: String) = rule.onNode(hasSetTextAction() and hasText(placeholder))
    /**
     * Requiring a click action keeps this from matching a plain label that shows the same words.
     */
    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())
    private fun replace(old: String, text: String) = field(old).performTextReplacement(text)
    /**
     * Counts matches instead of asserting, so it returns false rather than failing when nothing
     * matches.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Types into the empty fields of a fresh launch, so it fits only as the first step of a test.
     */
    private fun logIn(email: String, password: String) {
        launchKlsActivity()
        rule.passSplash()
        field("EMAIL").performTextInput(email)
        field("PASSWORD").performTextInput(password)
        button("Log in").performClick()
    }

    @Test
    fun verifiedUserLogsInToHome() {
        api.verifiedUser("ana@kls.example", "Secret1")
        logIn("ana@kls.example", "Secret1")
        rule.awaitText("LATEST NEWS")
        // ApiServer includes tokens in a login answer only for a verified user, so a stored token
        // shows that the whole path worked.
        assertNotNull(storedAccessToken())
    }

    /**
     * The first two clicks are checked by the form itself. Only a well-formed email reaches the
     * server, which then refuses the wrong password.
     */
    @Test
    fun loginChecksTheFormThenTheServer() {
        launchKlsActivity()
        rule.passSplash()
        button("Log in").performClick()
        rule.onNodeWithText("Enter your email").assertExists()
        rule.onNodeWithText("Required field").assertExists()

        field("EMAIL").performTextInput("not-an-email")
        button("Log in").performClick()
        rule.onNodeWithText("Invalid email").assertExists()

        api.verifiedUser("ana@kls.example", "Secret1")
        replace("not-an-email", "ana@kls.example")
        field("PASSWORD").performTextInput("Wrong1")
        button("Log in").performClick()
        // This is ApiServer's 400 message for an unknown email or a wrong password, shown by the
        // app as a toast.
        rule.await { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
        assertNull(storedAccessToken())
        // The login form is still on screen after the refusal.
        assertEquals(true, shown("Forgot password?"))
    }

    @Test
    fun unverifiedUserIsToldAndKeepsNoToken() {
        // ApiServer's registration handler creates the user unverified and mails a verification
        // link that is never opened here.
        api.post("auth/registration", """{"email":"new@kls.example","password":"Secret1","name":"New","fcm_token":"t"}""")
        logIn("new@kls.example", "Secret1")
        // For an unverified user, ApiServer's login answer has a null auth part, so the app has no
        // token to keep.
        rule.await { ShadowToast.getTextOfLatestToast() == "Your email is not verified yet. Check your inbox." }
        assertNull(storedAccessToken())
    }

    @Test
    fun registerCreatesTheAccountAndMailsTheLink() {
        launchKlsActivity()
        rule.passSplash()
        rule.onNodeWithText("Sign up for free").performClick()
        field("FIRST AND LAST NAME").performTextInput("Ana Tester")
        field("EMAIL").performTextInput("ana@kls.example")
        field("PASSWORD").performTextInput("Secret1")
        button("Register now").performClick()
        rule.awaitText("Registration complete")
        // ApiServer files each mailed link under the lowercased address. Registration adds the
        // verification link there.
        assertNotNull(api.server.mails["ana@kls.example"])
        button("Continue").performClick()
        // The login form is recognised by its "Forgot password?" link.
        rule.awaitText("Forgot password?")
    }

    @Test
    fun registerChecksNameEmailAndPasswordRule() {
        launchKlsActivity()
        rule.passSplash()
        rule.onNodeWithText("Sign up for free").performClick()
        field("EMAIL").performTextInput("bad-email")
        field("PASSWORD").performTextInput("abcdef")
        button("Register now").performClick()
        rule.onNodeWithText("Required field").assertExists()
        rule.onNodeWithText("Invalid email").assertExists()
        // "abcdef" has no upper-case letter, so it fails the password rule, and the name was left
        // empty.
        rule.onNodeWithText("At least 6 characters, with a lower- and an upper-case letter").assertExists()
        assertEquals(null, api.server.mails["bad-email"])
    }

    @Test
    fun verificationLinkLogsTheUserIn() {
        api.post("auth/registration", """{"email":"ana@kls.example","password":"Secret1","name":"Ana","fcm_token":"t"}""")
        // The newest mail is the verification link. It is handed to the activity as if the user
        // had opened it.
        launchKlsActivity(link = api.server.mails.getValue("ana@kls.example").last())
        rule.passSplash()
        rule.awaitText("Email verified")
        button("Continue").performClick()
        // The tokens come from the verification answer and are stored once Continue is pressed.
        rule.await { storedAccessToken() != null }
    }

    @Test
    fun usedVerificationLinkShowsTheError() {
        api.verifiedUser("ana@kls.example", "Secret1")
        launchKlsActivity(link = api.server.mails.getValue("ana@kls.example").last())
        rule.passSplash()
        // This is ApiServer's message for a verification token it no longer holds. It removes each
        // token on its first use.
        rule.awaitText("The verification link is invalid or used")
        rule.onNodeWithText("Something went wrong. Try again.").assertExists()
        assertNull(storedAccessToken())
    }

    @Test
    fun forgotPasswordMailsTheResetLink() {
        api.verifiedUser("ana@kls.example", "Secret1")
        launchKlsActivity()
        rule.passSplash()
        rule.onNodeWithText("Forgot password?").performClick()
        button("Send").performClick()
        rule.onNodeWithText("Enter your email").assertExists()
        field("EMAIL").performTextInput("ana@")
        button("Send").performClick()
        rule.onNodeWithText("Invalid email").assertExists()
        replace("ana@", "bob@kls.example")
        button("Send").performClick()
        rule.await { ShadowToast.getTextOfLatestToast() == "No account uses that email" }
        // the same email again is sent again
        val toasts = ShadowToast.shownToastCount()
        button("Send").performClick()
        // The repeated toast has the same text, so waiting on the text alone would pass at once.
        // The shown-toast count shows that a new one appeared.
        rule.await { ShadowToast.shownToastCount() > toasts }
        replace("bob@kls.example", "ana@kls.example")
        button("Send").performClick()
        rule.awaitText("Email sent")
        // ApiServer's forgot handler mails a link carrying the reset token in its query.
        assertEquals(true, api.server.mails.getValue("ana@kls.example").last().contains("password-reset?token="))
    }

    @Test
    fun resetLinkSetsTheNewPassword() {
        api.verifiedUser("ana@kls.example", "Secret1")
        // The reset mail goes onto the list after the verification mail, so last() picks the reset
        // link.
        api.post("auth/password/forgot", """{"email":"ana@kls.example"}""")
        launchKlsActivity(link = api.server.mails.getValue("ana@kls.example").last())
        rule.passSplash()
        rule.awaitText("NEW PASSWORD")
        button("Send").performClick()
        // Both empty fields fail, so "Required field" appears twice.
        assertEquals(2, rule.onAllNodes(hasText("Required field")).fetchSemanticsNodes().size)
        // Indexes are used because a field's placeholder stops matching once it holds text. Index
        // 0 is the password field and index 1 the confirmation.
        val password = rule.onAllNodes(hasSetTextAction())[0]
        val confirmation = rule.onAllNodes(hasSetTextAction())[1]
        password.performTextInput("Better2")
        confirmation.performTextInput("Better3")
        button("Send").performClick()
        rule.onNodeWithText("Passwords must match").assertExists()
        // "better" has no upper-case letter, so both fields fail the rule, which the count of 2
        // below confirms.
        password.performTextReplacement("better")
        confirmation.performTextReplacement("better")
        button("Send").performClick()
        assertEquals(2, rule.onAllNodes(hasText("At least 6 characters, with a lower- and an upper-case letter")).fetchSemanticsNodes().size)
        password.performTextReplacement("Better2")
        confirmation.performTextReplacement("Better2")
        button("Send").performClick()
        rule.awaitText("Password changed")
        // There is no assertion after this line; the test relies on api.tokens succeeding with the
        // new password.
        api.tokens("ana@kls.example", "Better2")
    }

    @Test
    fun aUsedResetLinkIsRefusedAtEachTry() {
        api.verifiedUser("ana@kls.example", "Secret1")
        api.post("auth/password/forgot", """{"email":"ana@kls.example"}""")
        val link = api.server.mails.getValue("ana@kls.example").last()
        // Resetting through the API first uses up the token, because ApiServer removes a reset
        // token on its first use. The link opened next is therefore stale.
        api.post("auth/password/reset", """{"token":"${api.mailedToken("ana@kls.example")}","password":"Better2","password_confirmation":"Better2"}""")
        launchKlsActivity(link = link)
        rule.passSplash()
        rule.awaitText("NEW PASSWORD")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Better3")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Better3")
        button("Send").performClick()
        // This is ApiServer's message for a reset token it no longer holds.
        rule.await { ShadowToast.getTextOfLatestToast() == "The reset link is invalid or used" }
        // a second try sends the link's token again
        val toasts = ShadowToast.shownToastCount()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Better4")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("Better4")
        button("Send").performClick()
        // The repeat gives the same toast text, so the count is what shows a second answer
        // arrived.
        rule.await { ShadowToast.shownToastCount() > toasts }
    }
}

/** S4: access tokens that last two seconds. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @get:Rule
    val api = ApiRule(tokenSeconds = 2)

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun expiredAccessTokenIsRefreshed() {
        api.verifiedUser("ana@kls.example", "Secret1")
        val (access, refresh) = api.tokens("ana@kls.example", "Secret1")
        // Sleeping 2100 ms, just past the 2 s lifetime, leaves the access token expired.
        // ApiServer's auth check then answers 401 "Token expired".
        Thread.sleep(2100)
        rule.launchPastSplash(access to refresh)
        rule.awaitText("LATEST NEWS")
        // A refresh answer carries a new access token, so the stored one must change. ApiServer
        // also drops the refresh token once it has been used.
        rule.await { storedAccessToken().let { it != null && it != access } }
    }

    @Test
    fun unknownRefreshTokenLogsOut() {
        api.verifiedUser("ana@kls.example", "Secret1")
        val (access, _) = api.tokens("ana@kls.example", "Secret1")
        Thread.sleep(2100)
        // ApiServer refuses an unknown refresh token with 400 "Invalid refresh token".
        rule.launchPastSplash(access to "not-a-refresh-token")
        rule.await { storedAccessToken() == null }
        // The login form follows once the stored token is cleared.
        rule.awaitText("Forgot password?")
    }
}
