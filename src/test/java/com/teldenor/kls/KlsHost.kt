package com.teldenor.kls

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import com.teldenor.kls.repository.Preferences
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import splitties.init.injectAsAppCtx
import stubs.api.ApiServer

/**
 * The league API's replacement for one test, on a free port of this machine; the app's base-URL
 * setting points at it.
 */
class ApiRule(private val tokenSeconds: Long = 3600) : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer(accessTokenSeconds = tokenSeconds).start()
        System.setProperty("kls.api.url", server.baseUrl)
    }

    override fun after() {
        launched?.close()
        launched = null
        server.stop()
        System.clearProperty("kls.api.url")
    }

    /** Sends a JSON body to the server as another client would, and gives the answer's body. */
    fun post(path: String, json: String, token: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
    ).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    /** Reads [path] as a client holding [token] would, and gives the answer's body. */
    fun get(path: String, token: String): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token").build()
    ).execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    /** The token of the newest mailed link to [email]. */
    fun mailedToken(email: String) = server.mails.getValue(email).last().substringAfter("token=")

    /** An account as a user leaves it after registering and following the mailed link. */
    fun verifiedUser(email: String, password: String, name: String = "Ana Tester") {
        post("auth/registration", """{"email":"$email","password":"$password","name":"$name","fcm_token":"t"}""")
        post("auth/email/verification", """{"token":"${mailedToken(email)}"}""")
    }

    /** Logs in as another client would and gives the access and refresh tokens. */
    fun tokens(email: String, password: String): Pair<String, String> {
        val body = post("auth/login", """{"email":"$email","password":"$password"}""")
        fun field(name: String) = Regex("\"$name\":\"([^\"]+)\"").find(body)!!.groupValues[1]
        return field("access_token") to field("refresh_token")
    }
}

/**
 * Starts KlsActivity as Android would: Robolectric creates the manifest's content providers only
 * when first asked, so App Startup's provider (which initialises appCtx) is asked for first. App
 * Startup runs once a JVM, so this test's application is made appCtx: each test starts as a fresh install.
 */
fun launchKlsActivity(link: String? = null, tokens: Pair<String, String>? = null): ActivityScenario<KlsActivity> {
    val app = RuntimeEnvironment.getApplication()
    app.injectAsAppCtx()
    app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")?.close()
    tokens?.let { runBlocking { Preferences().login(true, it.first, it.second) } }
    val intent = Intent(app, KlsActivity::class.java)
    if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
    return ActivityScenario.launch<KlsActivity>(intent).also { launched = it }
}

/** The test's app: it ends with the test, so that no image or answer that arrives later writes to the next test's state. */
private var launched: ActivityScenario<KlsActivity>? = null

/** A signed-in user's start: the home screen, whose sliders never let Compose idle, so the clock is moved by hand. */
fun ComposeTestRule.startSignedIn(api: ApiRule, email: String = "ana@kls.example"): Pair<String, String> {
    api.verifiedUser(email, "Secret1")
    val tokens = api.tokens(email, "Secret1")
    launchPastSplash(tokens)
    awaitText("LATEST NEWS")
    return tokens
}

/** Starts with [tokens] stored, past the splash, the clock moved by hand from then on. */
fun ComposeTestRule.launchPastSplash(tokens: Pair<String, String>) {
    mainClock.autoAdvance = false
    launchKlsActivity(tokens = tokens)
    mainClock.advanceTimeBy(2500)
}

fun storedAccessToken() = runBlocking { Preferences().accessToken }

/** Lets the splash screen's two seconds pass, until the next screen's texts show. */
fun ComposeTestRule.passSplash() {
    mainClock.autoAdvance = false
    mainClock.advanceTimeBy(2500)
    await { texts().isNotEmpty() }
    mainClock.autoAdvance = true
    waitForIdle()
}

/**
 * Waits up to 10 s of real time for [condition], moving the main clock on meanwhile: network
 * answers arrive on other threads, and the home screen's sliders never let Compose idle.
 */
fun ComposeTestRule.await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    val auto = mainClock.autoAdvance
    mainClock.autoAdvance = false
    try {
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met within 10 s; the screen shows: ${texts()}" }
            mainClock.advanceTimeBy(50)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    } finally {
        mainClock.autoAdvance = auto
    }
}

/** Every text on the screen, for a failure's message. */
fun ComposeTestRule.texts(): List<String> = onAllNodes(SemanticsMatcher("any") { true })
    .fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

fun ComposeTestRule.awaitNode(matcher: SemanticsMatcher) = await { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.awaitText(text: String) = awaitNode(hasText(text))

fun ComposeTestRule.shows(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

/** Taps the first clickable node whose text holds [text]. */
fun ComposeTestRule.tap(text: String) = onAllNodes(hasText(text, substring = true) and hasClickAction())[0].performClick()

/** Taps the top bar's action icon (heart, filter, sort, share), the clickable at its right end. */
fun ComposeTestRule.tapTopBarAction() {
    val clickable = onAllNodes(hasClickAction())
    val action = clickable.fetchSemanticsNodes().withIndex()
        .filter { it.value.boundsInRoot.bottom <= 83f && it.value.boundsInRoot.width > 0f }
        .maxBy { it.value.boundsInRoot.left }.index
    clickable[action].performClick()
}

/** Swipes up the screen's tallest list (not a row of thumbnails above it), as a user scrolls on. */
fun ComposeTestRule.swipeUpTheList() {
    val lists = onAllNodes(hasScrollToIndexAction())
    lists[lists.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.height }.index].performTouchInput { swipeUp() }
}
