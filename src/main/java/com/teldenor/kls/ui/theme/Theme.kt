/*
 * Builds the app's Material 3 theme and tints the system status bar to match. KlsTheme picks a
 * color scheme, then a SideEffect applies the scheme's primary color to the hosting Activity's
 * window before MaterialTheme supplies the colors and Typography to the content.
 */
package com.teldenor.kls.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Holds the same colors as LightColorScheme; only the roles left unset differ, filled in by
 * darkColorScheme's defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = Blue,
    onPrimary = Color.White,
    secondary = Blue,
    surface = Color.White,
    error = Red
)

private val LightColorScheme = lightColorScheme(
    primary = Blue,
    onPrimary = Color.White,
    secondary = Blue,
    surface = Color.White,
    error = Red
)

@Composable
fun KlsTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Wallpaper-based dynamic colors apply only when requested and on API 31 (S) or newer;
    // otherwise darkTheme chooses between the two fixed schemes.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Preview and edit-mode views are skipped because their context is not an Activity, so the
    // cast below would fail.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the window colors follow the
        // current colorScheme and darkTheme.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(
                window,
                view
            ).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
