/*
 * Drives the app's home and news screens under Robolectric against a fresh local API server for
 * each test, starting every test signed in through startSignedIn with the clock moved only by
 * hand. Tests wait on screen text through await. Some also read the server's state with the access
 * token, such as the viewed flags of stories. Two helpers walk the Android view tree of the single
 * resumed activity, one to find the intent a tap started and one to find the YouTube player view.
 */
package com.teldenor.kls

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import android.view.View
import android.view.ViewGroup
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeNewsTest {
    /**
     * Each test gets its own server; after the test the rule closes the launched activity and
     * stops the server.
     */
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()


    @Test
    fun homeShowsStoriesNewsAndVideosAndOpensThem() {
        rule.startSignedIn(api)
        rule.awaitText("RHA")
        rule.awaitText("Academy camp opens for juniors")
        rule.awaitText("Highlights, week 3")
        rule.tap("Academy camp opens for juniors")
        // The full sentence matches exactly, so this waits for the detail screen's text and not
        // the list item's title.
        rule.awaitText("Academy camp opens for juniors. The club said the week went to plan and the fans made the difference.")
    }

    @Test
    fun storyShowsTheTeamsPicturesAndTheServerKeepsThemViewed() {
        // Only the access token is needed; the refresh token is dropped.
        val (access, _) = rule.startSignedIn(api)
        // a team after the first: the move to its screen ends before its stories, fetched after the list, arrive
        rule.awaitText("BRI")
        rule.tap("BRI")
        // The clock no longer advances on its own after launch, so the screen change runs only as
        // it is moved here.
        rule.mainClock.advanceTimeBy(2000)
        // Polls the server, so this waits until the app's own request has marked st3 viewed.
        rule.await { storyViewed(access, "t-kls-2", "st3") }
        // At this point only st3 has been seen, so the team's entry in the stories list still
        // reads all_viewed false.
        assertTrue(api.get("stories", access).contains("""{"all_viewed":false,"team":{"id":"t-kls-2""""))
        // a tap on the picture moves to the team's next one, which the server then keeps viewed too
        val clickable = rule.onAllNodes(hasClickAction())
        // The picture is picked by area, width times height, as the largest clickable node.
        val picture = clickable.fetchSemanticsNodes().withIndex().maxBy { it.value.size.width * it.value.size.height }.index
        clickable[picture].performClick()
        rule.await { storyViewed(access, "t-kls-2", "st4") }
        // Once st4 is viewed as well, the server flips the team's flag to all_viewed true.
        rule.await { api.get("stories", access).contains("""{"all_viewed":true,"team":{"id":"t-kls-2"""") }
    }

    /**
     * Matches raw JSON text, so it relies on the server writing the id and is_viewed next to each
     * other with no spaces.
     */
    private fun storyViewed(token: String, teamId: String, storyId: String) =
        api.get("stories/$teamId", token).contains("""{"id":"$storyId","is_viewed":true""")

    @Test
    fun newsListPagesOnAndHasMatchReports() {
        rule.startSignedIn(api)
        rule.tap("See all")
        rule.awaitText("MATCH REPORTS")
        rule.awaitNode(hasText("Season opener draws a full house", substring = true))
        // 36 articles, 30 a page: the oldest comes with the second page, at the end of the list
        rule.await {
            // Each await round swipes once more, so the list keeps scrolling until the oldest
            // article appears or 10 s pass.
            rule.swipeUpTheList()
            rule.onAllNodes(hasText("League notes, week 30", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.mainClock.advanceTimeBy(2000) // the fling ends
        rule.tap("MATCH REPORTS")
        rule.awaitNode(hasText("Report: Red Hawks v Blue Rivers", substring = true))
        rule.mainClock.advanceTimeBy(1000) // the pager settles on the tab
        rule.tap("Report: Red Hawks v Blue Rivers")
        rule.awaitText("Round 1: Red Hawks hosted Blue Rivers at North Hall.")
    }

    @Test
    fun newsTabSlidesTheNewsOfTheFollowedTeams() {
        val (access, _) = rule.startSignedIn(api)
        // The follow is posted through the API after launch, so the news screen must load it when
        // it opens.
        api.post("teams/t-kls-1/follow", "{}", access)
        rule.tap("See all")
        rule.awaitText("FAVOURITES")
        rule.awaitNode(hasText("Report: Red Hawks v Blue Rivers", substring = true))
    }

    @Test
    fun newsItemSharesItsUrl() {
        rule.startSignedIn(api)
        rule.tap("See all")
        rule.awaitNode(hasText("Coach extends contract", substring = true))
        rule.tap("Coach extends contract")
        rule.awaitText("Coach extends contract. The club said the week went to plan and the fans made the difference.")
        // the share icon is the top bar's action, at its right end
        val clickable = rule.onAllNodes(hasClickAction())
        // Nodes above 64 px lie in the top bar; the one furthest right is taken as the share icon.
        val share = clickable.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top < 64f }.maxBy { it.value.boundsInRoot.left }.index
        clickable[share].performClick()
        // Reads the intent the tap started; a share chooser wraps the actual send intent in
        // EXTRA_INTENT.
        val chooser = shadowOf(resumedActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://news.example/n3", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun videoItemOpensTheYouTubePlayer() {
        rule.startSignedIn(api)
        rule.awaitText("Highlights, week 3")
        rule.tap("Highlights, week 3")
        rule.await { youTubePlayerShown() }
    }

    /**
     * Fails through single() unless exactly one activity is resumed.
     */
    private fun resumedActivity() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()

    private fun youTubePlayerShown(): Boolean {
        // Depth-first walk that returns true as soon as any view in the subtree is a
        // YouTubePlayerView.
        fun has(v: View): Boolean = v is YouTubePlayerView || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        // Starts from the window's decor view, so views outside the Compose content are searched
        // too.
        return has(resumedActivity().window.decorView)
    }
}
