/*
 * Draws a full-width title row in which the given text sits between two 6 dp bars in the theme's
 * primary colour, and the bars share whatever width the text and the two 10 dp gaps leave.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HeaderRow(text: String) {
    // Centring vertically lines the thin bars up with the middle of the text line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this bar half of the leftover width; a 360 dp row with 120 dp of text
        // and 20 dp of gaps gives each bar 110 dp.
        Box(
            modifier = Modifier
                .height(6.dp)
                .background(MaterialTheme.colorScheme.primary)
                .weight(1f)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The text is measured before the weighted bars, so a long title can take the whole row
        // and shrink both bars to zero width.
        Text(
            text = text,
            modifier = Modifier.wrapContentWidth(),
            style = MaterialTheme.typography.headlineSmall.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 26.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Having the same weight as the left bar keeps the title centred.
        Box(
            modifier = Modifier
                .height(6.dp)
                .background(MaterialTheme.colorScheme.primary)
                .weight(1f)
        )
    }
}
