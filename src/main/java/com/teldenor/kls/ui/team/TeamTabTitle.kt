/*
 * Renders a tab title on one line in the theme's primary color, using titleLarge with only its
 * font size overridden to 16 sp.
 */
package com.teldenor.kls.ui.team

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class TeamTabTitle(
    private val title: String
) {

    @Composable
    operator fun invoke() {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(
                fontSize = 16.sp
            ),
            color = MaterialTheme.colorScheme.primary,
            maxLines = 1
        )
    }
}
