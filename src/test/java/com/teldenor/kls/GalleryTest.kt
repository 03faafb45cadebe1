package com.teldenor.kls

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val api = ApiRule()

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun openAlbums() {
        rule.startSignedIn(api)
        rule.tap("Info")
        rule.awaitText("GALLERY")
        rule.tap("GALLERY")
        rule.awaitText("Cup final ")
    }

    /** Album titles in the order the grid shows them. */
    private fun albumTitles() = rule.texts().filter { it.endsWith(" photos") }.map { it.substringBefore(" , ") }

    /** Taps the clickable image below the top bar that [pick] chooses by its bounds. */
    private fun tapImage(pick: (List<Rect>) -> Rect) {
        val clickable = rule.onAllNodes(hasClickAction())
        val images = clickable.fetchSemanticsNodes().map { it.boundsInRoot }
        val image = pick(images.filter { it.top >= 64f && it.width > 0f })
        clickable[images.indexOf(image)].performClick()
    }

    /** Scrolls the album grid down until the second page has come. */
    private fun scrollToTheLastAlbum() = rule.await {
        rule.swipeUpTheList()
        rule.shows("Youth league ")
    }

    @Test
    fun albumsLoadTheNextPageAndFollowTheChosenSort() {
        openAlbums()
        // 14 albums, 10 a page: the last by name comes with the second page
        scrollToTheLastAlbum()
        rule.tapTopBarAction()
        rule.awaitText("Newest first")
        rule.tap("Newest first")
        rule.await { albumTitles().firstOrNull()?.startsWith("Season review") == true }
        rule.tapTopBarAction()
        rule.awaitText("Name Z–A")
        rule.tap("Name Z–A")
        rule.await { albumTitles().firstOrNull()?.startsWith("Youth league") == true }
    }

    @Test
    fun albumSearchFindsByNameOrShowsNoResults() {
        openAlbums()
        // the first pages are in before the search replaces them
        scrollToTheLastAlbum()
        val field = rule.onAllNodes(hasSetTextAction())[0]
        field.performTextReplacement("cup")
        field.performImeAction()
        rule.await { !rule.shows("Derby day ") && rule.shows("Cup semi-finals ") }
        field.performTextReplacement("zzz")
        field.performImeAction()
        rule.awaitText("No results")
    }

    @Test
    fun featuredPictureOpensTheFullScreenPagerUntilTheBackdropIsTapped() {
        openAlbums()
        fun pagerShown() = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().any { it.boundsInRoot.width > 300f && it.boundsInRoot.height > 300f && it.boundsInRoot.top > 64f }
        // the featured row: its first thumbnail, 86 dp high, once the row has come
        rule.await { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().any { it.boundsInRoot.height == 86f } }
        tapImage { images -> images.filter { it.height == 86f }.minBy { it.left } }
        rule.await { pagerShown() }
        // the backdrop around the picture, near its corner
        val clickable = rule.onAllNodes(hasClickAction())
        clickable[clickable.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.height }.index]
            .performTouchInput { click(Offset(10f, 10f)) }
        rule.await { !pagerShown() }
    }

    @Test
    fun albumPhotoOpensInThePagerAndDownloads() {
        openAlbums()
        rule.tap("Cup final ")
        rule.await { !rule.shows("FEATURED PICTURES") }
        rule.awaitText("Cup final (2 photos)")
        // the second thumbnail, at the right of the first row
        tapImage { images -> images.maxBy { it.left } }
        rule.mainClock.advanceTimeBy(500)
        // the pager's picture sits in the middle of the screen, below the thumbnails; a tap on it
        // shows the button
        tapImage { images -> images.maxBy { it.top } }
        rule.awaitText("Download")
        rule.tap("Download")
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(shadowOf(manager).getRequest(0))
        assertEquals(api.server.image("gallery-9-2"), request.uri.toString())
        assertTrue(request.title.toString(), request.title.endsWith(".png"))
    }
}
