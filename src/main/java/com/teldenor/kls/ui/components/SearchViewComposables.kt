/*
 * Holds composable lambdas for SearchView: the 20 dp primary-tinted search icon it uses as its
 * leading icon, and a preview.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R

object SearchViewComposables {
    // Search icon shown inside the search field
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Preview with an empty query, so the placeholder shows and no clear icon is drawn; every
     * callback is a no-op.
     */
    internal val searchViewPreview: @Composable () -> Unit = {
        SearchView(
            query = "",
            onQueryChange = {},
            onSearch = {},
            onClear = {},
            placeholder = stringResource(R.string.search_players)
        )
    }
}
