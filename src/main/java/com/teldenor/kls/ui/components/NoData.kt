/*
 * Shows a centered empty-state block: a fixed image, a fixed title, then an optional subtitle,
 * stacked vertically with fixed gaps and tinted with the theme's primary color.
 */
package com.teldenor.kls.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teldenor.kls.R

/**
 * The caller supplies the modifier, which sets the size the content is centered in. Subtitle
 * defaults to a string resource, and passing null hides that line.
 */
@Composable
fun NoData(modifier: Modifier, @StringRes subtitle: Int? = R.string.noMatchesSubtitle) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_matches),
            contentDescription = null
        )
        Spacer(Modifier.height(30.dp))
        Text(
            text = stringResource(R.string.noMatchesTitle),
            style = MaterialTheme.typography.headlineSmall.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
        )
        // This gap stays even without a subtitle, so the title is then followed by 24 + 30 = 54 dp
        // of space.
        Spacer(Modifier.height(24.dp))
        // Without braces, only the Text below is conditional.
        if (subtitle != null)
            Text(
                text = stringResource(subtitle),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center
                )
            )
        Spacer(Modifier.height(30.dp))
    }
}
