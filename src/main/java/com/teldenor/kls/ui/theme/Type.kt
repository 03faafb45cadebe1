/*
 * Builds the app's Material 3 typography: every text style keeps its default size, weight and
 * spacing but switches its font family to Montserrat.
 */
package com.teldenor.kls.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import com.teldenor.kls.R

/**
 * Each of the five weights points at its own font resource; a style asking for an unlisted weight
 * is matched to one of these by Compose's font matching.
 */
val Montserrat = FontFamily(
    Font(R.font.montserrat_light, FontWeight.Light),
    Font(R.font.montserrat_regular, FontWeight.Normal),
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_semibold, FontWeight.SemiBold),
    Font(R.font.montserrat_bold, FontWeight.Bold),
)

/**
 * The default Material 3 styles, read only as the base for each copy below, so sizes and line
 * heights stay unchanged.
 */
private val Default = Typography()

/**
 * All fifteen Material 3 roles are replaced, and copy changes only fontFamily, so titleLarge, for
 * example, keeps its default size and weight.
 */
val Typography = Typography(
    displayLarge = Default.displayLarge.copy(fontFamily = Montserrat),
    displayMedium = Default.displayMedium.copy(fontFamily = Montserrat),
    displaySmall = Default.displaySmall.copy(fontFamily = Montserrat),
    headlineLarge = Default.headlineLarge.copy(fontFamily = Montserrat),
    headlineMedium = Default.headlineMedium.copy(fontFamily = Montserrat),
    headlineSmall = Default.headlineSmall.copy(fontFamily = Montserrat),
    titleLarge = Default.titleLarge.copy(fontFamily = Montserrat),
    titleMedium = Default.titleMedium.copy(fontFamily = Montserrat),
    titleSmall = Default.titleSmall.copy(fontFamily = Montserrat),
    bodyLarge = Default.bodyLarge.copy(fontFamily = Montserrat),
    bodyMedium = Default.bodyMedium.copy(fontFamily = Montserrat),
    bodySmall = Default.bodySmall.copy(fontFamily = Montserrat),
    labelLarge = Default.labelLarge.copy(fontFamily = Montserrat),
    labelMedium = Default.labelMedium.copy(fontFamily = Montserrat),
    labelSmall = Default.labelSmall.copy(fontFamily = Montserrat),
)
