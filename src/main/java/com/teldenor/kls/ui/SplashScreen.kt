/*
 * Shows a splash screen in the primary theme colour with a centred 256 dp shimmering logo and a
 * full-screen background image, then calls the caller's splashSeen callback after two seconds. The
 * logo composable decodes its bitmap from resources and passes it to LampShimmerIcon. The preview
 * wraps the screen in the app theme with an empty callback.
 */
package com.teldenor.kls.ui

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash screen with shimmer animation and background.
 */
@Composable
fun SplashScreen(splashSeen: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.TopStart
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LampShimmerIconDemo()
        }


        // Drawn after the logo box, so it sits above it. FillBounds stretches it to fill the
        // screen and ignores the aspect ratio.
        Image(
            painter = painterResource(R.drawable.splash_bkg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // Keyed on Unit, so the timer starts once when the screen enters composition, and
        // recompositions do not restart it.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                // The remembered scope is cancelled when SplashScreen leaves composition, so
                // splashSeen is skipped if that happens within these 2000 ms.
                delay(2000)
                splashSeen()
            }
        }
    }
}

@Composable
fun LampShimmerIconDemo() {
    val context = LocalContext.current
    val bitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.logo_splash
    )

    LampShimmerIcon(
        icon = bitmap.asImageBitmap(),
        modifier = Modifier.size(256.dp)
    )
}

// --- Preview ---
@Preview(showBackground = true)
@Composable
fun PreviewIt() {
    KlsTheme {
        SplashScreen() {
            // do nothing
        }
    }
}
