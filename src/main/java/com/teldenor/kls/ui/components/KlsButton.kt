/*
 * Provides Compose buttons in the app's theme. KlsButton wraps a Material3 Button with
 * configurable shape, height, shadow, border and padding. ThinKlsButton is a fixed 29dp variant
 * that handles its disabled state itself by ignoring clicks and whitening its container.
 * PreviewButton shows preview content inside KlsTheme.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teldenor.kls.ui.theme.KlsBlack
import com.teldenor.kls.ui.theme.KlsTheme

/**
 * The shadow, the border and the button background all use a rounded shape built from the same
 * cornerRadius, so changing the radius keeps their outlines aligned. A 1dp border is always
 * applied; when borderColor is null it falls back to transparent and cannot be seen.
 */
@Composable
fun KlsButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    color: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = Color.White,
    borderColor: Color? = null,
    cornerRadius: Dp = 10.dp,
    height: Dp = 45.dp,
    shadow: Dp = 4.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    onClick: () -> Unit
) {
    val buttonShape = RoundedCornerShape(cornerRadius)
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = color
        )
    // Zero content padding by default lets the label use the full width; with a fixed height, the
    // text is centered by Button's own content layout.
    val contentPaddingValues = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding)
    // The caller's modifier comes first, so its size and padding constraints apply before the
    // shadow and the fixed height added here.
    val buttonModifier = modifier
        .shadow(shadow, RoundedCornerShape(cornerRadius))
        .height(height)
        .border(
            width = 1.dp,
            color = borderColor ?: Color.Transparent,
            shape = RoundedCornerShape(cornerRadius), // Match the shape of the button
        )
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColors,
        contentPadding = contentPaddingValues
    ) {
        // textColor replaces only the color of the titleMedium style; font size and weight still
        // come from the theme.
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium.copy(color = textColor)
        )
    }
}

/**
 * The shadow is 4dp on a 17dp-radius shape and the height is fixed at 29dp. No shape is passed to
 * Button, so its background keeps Button's default shape.
 */
@Composable
fun ThinKlsButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    color: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = Color.White,
    onClick: () -> Unit
) {
    val buttonModifier = modifier
        .shadow(4.dp, RoundedCornerShape(17.dp))
        .height(29.dp)
    val contentPaddingValues = PaddingValues(0.dp)
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = if (enabled) color else Color.White
        )
    Button(
        onClick = {
            if (enabled) {
                onClick()
            }
        },
        modifier = buttonModifier,
        colors = buttonColors,
        contentPadding = contentPaddingValues
    ) {
        // The Row centers the text both ways inside the button while content padding is zero.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
            )
        }
    }
}

@Composable
fun KlsThinButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    color: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = Color.White,
    onClick: () -> Unit
) {

}

@Preview()
@Composable
fun PreviewButton() {
    // The preview content comes from KlsButtonComposables.buttonsPreview and is passed whole as
    // KlsTheme's content.
    KlsTheme(content = KlsButtonComposables.buttonsPreview)
}
