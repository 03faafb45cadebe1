/*
 * Builds a scrolling screen of tappable banner images, grouped under three headings, that open
 * outside web pages through the Compose URI handler; one banner instead launches or looks up an
 * app through startNewApp. PartnersScreen sets the host's title once through changeTitle, then
 * stacks headers, images and fixed-height spacers in one horizontally centred column. startNewApp
 * first tries the installed app's launch intent, then a market link, and finally hands the web
 * store page to the same URI handler. A preview renders the screen inside the app theme with zero
 * padding.
 */
package com.teldenor.kls.ui.partners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.HeaderRow
import com.teldenor.kls.ui.theme.KlsTheme

@Composable
fun PartnersScreen(
    innerPadding: PaddingValues,
    changeTitle: (String) -> Unit
) {

    // The context is needed for two things: to build the title string inside the effect and to
    // pass to startNewApp for package lookups and starting activities.
    val context = LocalContext.current

    // A single handler opens every web link, and startNewApp uses it as its last fallback.
    val uriHandler = LocalUriHandler.current

    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once, when the screen enters composition, and not on each
        // recomposition, so the title is pushed to the host only once. The string comes from
        // context.getString because stringResource is composable-only and cannot be called inside
        // the effect's coroutine.
        changeTitle(context.getString(R.string.partners).uppercase())
    }

    // The outer column applies the host's padding and the navigation bar inset before the scroll,
    // so that content scrolls inside those insets.
    Column(
        Modifier
            .padding(innerPadding)
            .navigationBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        // Inside the vertical scroll the height is unbounded, so fillMaxSize can only fill the
        // width; the column wraps its content and centres every banner horizontally.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            HeaderRow(
                stringResource(R.string.sponsors).uppercase()
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            // With no width modifier, this banner draws at the painter's own size rather than as a
            // fraction of the column.
            Image(
                painter = painterResource(id = R.drawable.admiralbet),
                contentDescription = "",
                modifier = Modifier.clickable {
                    uriHandler.openUri("https://www.admiralbet.rs/")
                }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            // A fraction width scales with the screen: on a 360dp-wide column, 0.4f gives 144dp,
            // and the height follows the image's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.banner_ardu),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .clickable {
                        uriHandler.openUri("http://www.ardusport.com/")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            HeaderRow(
                stringResource(R.string.partners).uppercase()
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            // A fixed 40dp height combined with 80% width gives a 288×40dp box on a 360dp screen,
            // and the image is fitted inside that box.
            Image(
                painter = painterResource(id = R.drawable.banner_arena),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(40.dp)
                    .clickable {
                        uriHandler.openUri("https://www.tvarenasport.com/")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.banner_telekom_srbija),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .clickable {
                        uriHandler.openUri("https://telekomsrbija.com/")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.banner_arena_cloud),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clickable {
                        // This is the only banner that goes through startNewApp, so a tap may open
                        // an installed app or a store page instead of a web page.
                        startNewApp(context, "com.arenacloudtv.android", uriHandler)
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )



            Image(
                painter = painterResource(id = R.drawable.banner_stara_planina),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .clickable {
                        uriHandler.openUri("https://hotelstaraplanina.com/")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.banner_teldenor),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clickable {
                        uriHandler.openUri("https://www.devstudio.example/")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.banner_raiffeisen),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clickable {
                        uriHandler.openUri("https://www.raiffeisenbank.rs/")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            HeaderRow(
                stringResource(R.string.friends).uppercase()
            )

            Image(
                painter = painterResource(id = R.drawable.banner_taboo),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clickable {
                        uriHandler.openUri("https://taboosport.com/")
                    }
            )

            // This gap is 10dp, not the 30dp used elsewhere.
            Spacer(
                modifier = Modifier.height(10.dp)
            )


            // aspectRatio(1f) makes the box square from its width: 30% of a 360dp column gives
            // 108×108dp.
            Image(
                painter = painterResource(id = R.drawable.banner_palisad),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .aspectRatio(1f)
                    .clickable {
                        uriHandler.openUri("https://palisad.rs")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

            Image(
                painter = painterResource(id = R.drawable.banner_sterling),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .clickable {
                        uriHandler.openUri("http://sterling.rs")
                    }
            )

            Spacer(
                modifier = Modifier.height(30.dp)
            )

        }
    }
}

// Opens the installed app, otherwise its store page (market app first, then the web store).
fun startNewApp(context: Context, packageName: String, uriHandler: UriHandler) {
    // This returns null when the package is not installed or has no launcher activity, and that
    // null selects the market fallback below.
    val intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)

    // The launcher category is added only below API 33 and only when a launch intent exists. From
    // API 33 on, the intent is used as returned.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && intent != null) {
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
    }

    // The market-scheme view intent is built only when no launch intent was found.
    val intentToStart = intent
        ?: Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName")
        }

    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
    // and this function accepts any Context.
    intentToStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // resolveActivity returns null when nothing on the device can handle the intent, for example a
    // market link with no store app installed. Checking first avoids the exception startActivity
    // would throw in that case.
    if (intentToStart.resolveActivity(context.packageManager) != null) {
        context.startActivity(intentToStart)
    } else {
        // The web store page is the final fallback and opens through the same handler as the
        // banner links.
        uriHandler.openUri("https://play.google.com/store/apps/details?id=$packageName")
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewPartners() {
    // The preview supplies zero padding and a no-op title callback, so the once-only title effect
    // does nothing here.
    KlsTheme {
        PartnersScreen(
            innerPadding = PaddingValues(0.dp),
            changeTitle = {}
        )
    }
}
