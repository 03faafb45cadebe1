/*
 * Robolectric UI tests of the screens under Info, each started signed in against the server that
 * ApiRule provides. They cover standings, team and player pages with their follow hearts, partner
 * banners, player search, filtering and paging, statistics tables and organisation groups. Side
 * effects are checked by reading the server back through api.get with the token that startSignedIn
 * returned.
 */
package com.teldenor.kls

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso.pressBack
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
        // The first value is passed to api.get, which reads the server as this user.
        val (access, _) = rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("STANDINGS")
        rule.tap("STANDINGS")
        // Stone Bridge has won its four KLS games
        rule.awaitText("Stone Bridge")
        // Advances the test clock so the table finishes appearing before its texts are read.
        rule.mainClock.advanceTimeBy(500)
        val texts = rule.texts()
        assertTrue(texts.toString(), texts.indexOf("Stone Bridge") < texts.indexOf("Red Hawks"))
        // ScF: each team's points scored, in the table's order
        val table = api.get("matches/table?league_id=42d29191-6c51-4bf6-a8b0-2bd6a2c1d3f2", access)
        // Each "point_scored":312 match yields "312", in response order.
        val scored = Regex("\"point_scored\":(\\d+)").findAll(table).map { it.groupValues[1] }.toList()
        val at = texts.indexOf("ScF")
        // With texts [.., "ScF", "312", "298", ..] and two teams, the two strings right after ScF
        // must equal the scored list.
        assertEquals(texts.toString(), scored, texts.subList(at + 1, at + 1 + scored.size))
    }

    @Test
    fun teamPageShowsTheClubAndItsHeartFollowsIt() {
        val (access, _) = rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("TEAMS")
        rule.tap("TEAMS")
        rule.awaitText("Golden Oaks")
        rule.tap("Golden Oaks")
        // The venue is part of a longer text, hence the substring match.
        rule.awaitNode(hasText("Oak Dome", substring = true))
        // On this page the top bar action is the heart, and tapping it follows the club.
        rule.tapTopBarAction()
        // Polls until the user's favorite teams on the server include this club's id.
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
        // Keeps clickable nodes that lie below the same 83 boundary topBarIcons uses, have width
        // and carry no text, then picks the topmost, which is the first banner.
        val banner = clickable.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top > 83f && it.value.boundsInRoot.width > 0f && it.value.config.getOrNull(SemanticsProperties.Text) == null }
            .minBy { it.value.boundsInRoot.top }.index
        clickable[banner].performClick()
        // single fails the test unless exactly one activity is resumed.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        // Robolectric records the started intent instead of launching it, and this reads it back.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.admiralbet.rs/", opened.dataString)
    }

    /**
     * Opens the players list and waits for a known name from its first page.
     */
    private fun openPlayers() {
        rule.tap("Info")
        rule.awaitText("PLAYERS")
        rule.tap("PLAYERS")
        rule.awaitText("Aleksa Obradovic")
    }

    private fun search(query: String) {
        // The first node that accepts text input is taken as the search field.
        val field = rule.onAllNodes(hasSetTextAction())[0]
        // Replaces the whole text rather than appending, so a second search starts fresh.
        field.performTextReplacement(query)
        field.performImeAction()
    }

    @Test
    fun playersSearchFindsByNameOrShowsNoResults() {
        rule.startSignedIn(api)
        openPlayers()
        search("bogdan")
        // A lowercase query still finds both capitalised names, and every other player must drop
        // out.
        rule.await { !rule.shows("Aleksa Obradovic") && rule.shows("Bogdan Lukic") && rule.shows("Bogdan Stojanovic") }
        search("zzz")
        rule.awaitText("No results")
    }

    @Test
    fun playersFilterKeepsTheChosenTeamsPlayers() {
        rule.startSignedIn(api)
        openPlayers()
        // Here the top bar action opens the team filter.
        rule.tapTopBarAction()
        rule.awaitText("SELECT TEAM")
        rule.tap("Lake Stars")
        rule.tap("Save")
        // Aleksa Pavlovic plays for Blue Rivers, Aleksa Obradovic for Lake Stars
        rule.await { !rule.shows("Aleksa Pavlovic") && rule.shows("Aleksa Obradovic") }
    }

    @Test
    fun playersListLoadsTheNextPagesAtItsEnd() {
        rule.startSignedIn(api)
        openPlayers()
        // 64 players, 30 a page: the last name alphabetically comes with the third page
        rule.await {
            rule.swipeUpTheList()
            rule.shows("Vuk Vasic")
        }
    }

    @Test
    fun playerPageShowsHisGamesAndItsHeartFollowsHim() {
        val (access, _) = rule.startSignedIn(api)
        openPlayers()
        rule.tap("Aleksa Obradovic")
        rule.awaitText("Bosnia and Herzegovina")
        assertTrue(rule.shows("Lake Stars"))
        // The first tap on the heart follows the player.
        rule.tapTopBarAction()
        rule.await { api.get("users/favorite/players", access).contains("\"id\":\"p71\"") }
        rule.tap("Games")
        rule.awaitNode(hasText("Super League") and hasClickAction())
        rule.tap("Super League")
        // A match line may read LST - X or X - LST, so either form passes.
        rule.awaitNode(hasText("LST - ", substring = true) or hasText(" - LST", substring = true))
        // The second tap on the heart unfollows, so p71 leaves the favorites.
        rule.tapTopBarAction()
        rule.await { !api.get("users/favorite/players", access).contains("\"id\":\"p71\"") }
    }

    @Test
    fun statisticsListTeamsAndPlayersOfBothLeagues() {
        rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("STATISTICS")
        rule.tap("STATISTICS")
        rule.awaitText("TEAM STATISTICS")
        rule.tap("TEAM STATISTICS")
        rule.awaitText("Stone Bridge")
        rule.tap("Super League")
        rule.awaitText("Iron Wolves")
        // Back leaves team statistics for the statistics menu.
        pressBack()
        // Gives the back transition time to finish before the next entry is tapped.
        rule.mainClock.advanceTimeBy(1000)
        rule.tap("PLAYER STATISTICS")
        // the best index of each league leads its table
        rule.awaitText("Vuk Djordjevic")
        rule.tap("Super League")
        rule.await { !rule.shows("Vuk Djordjevic") && rule.shows("112") }
    }

    @Test
    fun organisationGroupsOpenToTheirMembersAndRoles() {
        rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("ORGANISATION")
        rule.tap("ORGANISATION")
        rule.awaitText("Management")
        // a group opens only once its members have loaded: tap until it does
        rule.await {
            rule.tap("Management")
            rule.mainClock.advanceTimeBy(1000)
            rule.shows("Vladimir Stojanovic")
        }
        assertTrue(rule.shows("President"))
    }
}
