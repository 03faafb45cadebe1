/*
 * ARGB color constants for the app theme; values with a high byte below FF, such as BlueDivider,
 * are translucent.
 */
package com.teldenor.kls.ui.theme

import androidx.compose.ui.graphics.Color

val Blue = Color(0xFF002051)
val Red = Color(0xFFD60000)

val YellowLight = Color(0xFFC8B38B)
val Yellow = Color(0xFFC4A263)

val GrayDivider = Color(0xFFEAEAEA)
val BlueDivider = Color(0x4D002051)

val UncheckedCheckbox = Color(0x2E3C3C43)
val LightBlue = Color(0xFF0A7AFF)

val DarkerBlue = Color(0xFF011F52)

val KlsBlack = Color(0xFF1A1A1A)
