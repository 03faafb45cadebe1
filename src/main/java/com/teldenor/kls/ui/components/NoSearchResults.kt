/*
 * Composes the empty state for a search with no results, centred within whatever space the
 * caller's modifier gives it.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R

/**
 * What a search that found nothing shows: the empty-search picture, a title and a line of advice.
 */
@Composable
fun NoSearchResults(modifier: Modifier) {
    // The caller's modifier comes first and 32 dp of side padding is added after it, so the
    // padding sits inside any size the caller sets. The vertical centring only shows when that
    // size is taller than the content.
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the picture out for screen readers, which then read
        // only the two texts.
        Image(painter = painterResource(R.drawable.search_no_results), contentDescription = null)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.no_results), style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.no_results_description),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center
        )
    }
}
