/*
 * Draws the given string centred in a white, shadowed 35 dp circle, using the theme's large title
 * style in the primary colour.
 */
package com.teldenor.kls.ui.players

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LetterHeader(letter: String) {
    val textStyle = MaterialTheme.typography.titleLarge.copy(
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Center
    )
    // The shadow comes before the background, so both follow the circle shape. wrapContentHeight
    // centres the text vertically within the fixed 35 dp size.
    Text(
        text = letter,
        modifier = Modifier
            .shadow(4.dp, CircleShape)
            .size(35.dp)
            .background(Color.White, CircleShape)
            .wrapContentHeight(),
        style = textStyle
    )
}
