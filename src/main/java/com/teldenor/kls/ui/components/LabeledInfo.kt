/*
 * Shows one Text line: a string-resource label plus a colon in bold, then the caller's value in
 * normal weight, all in one style.
 */
package com.teldenor.kls.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * The default style is the theme's titleSmall in the primary color; labelResource must name a
 * valid string resource.
 */
@Composable
fun LabeledInfo(
    modifier: Modifier = Modifier,
    labelResource: Int,
    text: String,
    style: TextStyle = MaterialTheme.typography.titleSmall.copy(
        color = MaterialTheme.colorScheme.primary
    )
) {
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(labelResource))
                append(": ")
            }
            // The value comes after the bold span closes, so it keeps the base weight.
            append(text)
        },
        modifier = modifier,
        style = style
    )
}
