/*
 * Tests the profile screen and its edit form under Robolectric against a fresh local API server
 * for each test. openProfile signs in and follows one player and one team through the API, then
 * opens the profile. openEditProfile and openChangePassword build on it and need it to run first.
 * Results are checked both on screen and where they land: the server's user record, a fresh login
 * through api.tokens, and the token kept in Preferences. Text fields are addressed by their index
 * in screen order, so the tests depend on the order of the form's fields.
 */
package com.teldenor.kls

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.io.File
import kotlin.math.abs
import javax.imageio.ImageIO
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Each test gets its own server; after the test the rule closes the launched activity and
     * stops the server.
     */
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()

    /** Signs in, then opens the profile through the person icon, the top bar's rightmost. */
    private fun openProfile(): String {
        val (access, _) = rule.startSignedIn(api)
        // The follows are posted before the profile opens, so the profile's first load already
        // holds one favourite player and one favourite team.
        api.post("players/p71/follow", "{}", access)
        api.post("teams/t-kls-3/follow", "{}", access)
        // On the home screen the top bar's rightmost clickable opens the profile; on the profile
        // the same spot opens the edit form.
        rule.tapTopBarAction()
        rule.awaitText("ana@kls.example")
        return access
    }

    private fun openEditProfile() {
        rule.tapTopBarAction()
        rule.awaitText("Save")
    }

    /** Types [text] into the [index]th text field of the screen. */
    private fun type(index: Int, text: String) = rule.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)

    @Test
    fun profileListsTheFavouritesAndTheirHeartsUnfollow() {
        val access = openProfile()
        rule.awaitText("Aleksa Obradovic")
        // the heart at the right end of the row
        val clickable = rule.onAllNodes(hasClickAction())
        // Narrow clickables (under 30 px wide) below 340 px are the rows' hearts; the topmost of
        // them belongs to the first favourite.
        val heart = clickable.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.width < 30f && it.value.boundsInRoot.top > 340f }.minBy { it.value.boundsInRoot.top }.index
        clickable[heart].performClick()
        // First waits for the server to drop p71, then for the list on screen to drop the player.
        rule.await { !api.get("users/favorite/players", access).contains("p71") }
        rule.await { !rule.shows("Aleksa Obradovic") }
        rule.tap("Teams")
        rule.awaitText("Golden Oaks")
        // Moves the clock on so the Teams tab has settled before its row is tapped.
        rule.mainClock.advanceTimeBy(1000)
        rule.tap("Golden Oaks")
        rule.awaitNode(hasText("Oak Dome", substring = true))
    }

    @Test
    fun logoutClearsTheTokensAndShowsTheLogin() {
        openProfile()
        rule.tap("Log out")
        rule.awaitText("Yes")
        rule.tap("Yes")
        // "Forgot password?" marks the login screen.
        rule.awaitText("Forgot password?")
        // Null means the stored access token was removed.
        assertNull(storedAccessToken())
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndLogsOut() {
        openProfile()
        rule.tap("Delete account")
        rule.awaitText("Yes")
        rule.tap("Yes")
        rule.awaitText("Forgot password?")
        assertNull(storedAccessToken())
        // After the deletion, tokens' login post fails its success check, so a failure shows the
        // account is gone.
        assertTrue(runCatching { api.tokens("ana@kls.example", "Secret1") }.isFailure)
    }

    @Test
    fun editProfileSavesNameAndEmailOnTheServer() {
        val access = openProfile()
        openEditProfile()
        // Field 0 is the name and field 1 is the email.
        type(0, "Ana Updated")
        type(1, "ana.new@kls.example")
        rule.tap("Save")
        rule.awaitText("Continue")
        rule.tap("Continue")
        rule.awaitText("ana.new@kls.example")
        // Reads the user record with the token issued before the change.
        assertTrue(api.get("auth/user", access).contains("\"name\":\"Ana Updated\""))
    }

    @Test
    fun editProfileChecksTheFormAndAsksBeforeLeavingUnsavedChanges() {
        openProfile()
        openEditProfile()
        // An empty name should give "Required field" and a malformed email should give "Invalid
        // email".
        type(0, "")
        type(1, "not-an-email")
        rule.tap("Save")
        rule.awaitText("Required field")
        assertTrue(rule.shows("Invalid email"))
        // back from the top bar with changes asks first
        val clickable = rule.onAllNodes(hasClickAction())
        // Clickables ending within 64 px lie in the top bar; the leftmost of them is taken as the
        // back button.
        clickable[clickable.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.bottom <= 64f && it.value.boundsInRoot.width > 0f }.minBy { it.value.boundsInRoot.left }.index].performClick()
        rule.awaitText("Yes")
        rule.tap("Yes")
        // After the changes are dropped, the profile shows the original email again.
        rule.awaitText("ana@kls.example")
    }

    @Test
    fun editProfilePhotoIsCroppedUploadedAndSetAsTheProfileImage() {
        // a 200 x 100 picture: red left half, blue right half
        val picture = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "picked.png")
        val source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) source.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        // Written as a PNG to the cache dir, so a file URI can stand as the picked image.
        picture.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val access = openProfile()
        openEditProfile()
        rule.tap("Upload profile picture")
        rule.awaitText("Gallery")
        rule.tap("Gallery")
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        // The picker intent is captured instead of shown, and receiveResult hands back the file's
        // URI as if a user had chosen it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // the cropper: spreading two fingers zooms in on the middle of the picture, then done
        rule.await { rule.onAllNodes(isRoot()).fetchSemanticsNodes().size > 1 }
        rule.mainClock.advanceTimeBy(500)
        // The last root is the dialog's window.
        rule.onAllNodes(isRoot()).onLast().performTouchInput {
            // Each finger starts 60 px from the centre and ends 120 px away, so the distance
            // between them doubles, which is a spread.
            pinch(center - Offset(60f, 0f), center - Offset(120f, 0f), center + Offset(60f, 0f), center + Offset(120f, 0f))
        }
        val buttons = rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        // The rightmost clickable in the dialog is taken as the done button.
        buttons[buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.left }.index].performClick()
        // A single root again means the dialog has closed.
        rule.await { rule.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
        rule.tap("Save")
        rule.awaitText("Continue")
        val imageUrl = Regex("\"profile_image_url\":\"([^\"]+)\"").find(api.get("auth/user", access))!!.groupValues[1]
        // Downloads the stored image from the server and decodes it with ImageIO on the JVM.
        val uploaded = OkHttpClient().newCall(Request.Builder().url(imageUrl).build()).execute().use { ImageIO.read(it.body!!.byteStream()) }
        // a cut from the middle: smaller than the picture, the same shape, both halves in it
        assertTrue("${uploaded.width} x ${uploaded.height}", uploaded.width < 150 && abs(uploaded.width - 2 * uploaded.height) <= 2)
        // The left edge is red and the right edge is blue at the middle row, so the cut spans the
        // colour split at x = 100.
        assertEquals(Color.RED, uploaded.getRGB(0, uploaded.height / 2))
        assertEquals(Color.BLUE, uploaded.getRGB(uploaded.width - 1, uploaded.height / 2))
    }

    private fun openChangePassword() {
        openProfile()
        openEditProfile()
        rule.tap("Change password")
        rule.awaitText("Old password")
    }

    /** Fills the sheet's old, new and confirmation fields (after the form's name and email). */
    private fun fillPasswords(old: String, new: String, confirmation: String) {
        type(2, old)
        type(3, new)
        type(4, confirmation)
        val save = rule.onAllNodes(hasText("Save") and hasClickAction())
        // Both the form and the sheet have a Save button; the last matching node is taken as the
        // sheet's.
        save[save.fetchSemanticsNodes().size - 1].performClick()
    }

    @Test
    fun changePasswordMakesTheNewOneWorkAtTheNextLogin() {
        openChangePassword()
        fillPasswords("Secret1", "Better2", "Better2")
        rule.awaitText("Password changed")
        // tokens throws if the login is refused, so returning normally is the check.
        api.tokens("ana@kls.example", "Better2")
    }

    @Test
    fun changePasswordChecksTheFieldsAndShowsTheServersMessage() {
        openChangePassword()
        // Empty old password, a too-short new one and a confirmation that does not match, so each
        // field reports its own error.
        fillPasswords("", "short", "other")
        rule.awaitText("Required field")
        assertTrue(rule.shows("At least 6 characters, with a lower- and an upper-case letter") && rule.shows("Passwords must match"))
        fillPasswords("Wrong1", "Better2", "Better2")
        // A wrong old password reaches the server, and its message comes back as a toast.
        rule.await { ShadowToast.getTextOfLatestToast() == "The old password is wrong" }
        // the same values again are sent again
        val toasts = ShadowToast.shownToastCount()
        fillPasswords("Wrong1", "Better2", "Better2")
        // The toast count must rise, so a repeat of identical values is sent again rather than
        // ignored.
        rule.await { ShadowToast.shownToastCount() > toasts }
    }
}
