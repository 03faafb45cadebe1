/*
 * Wraps a Material3 outlined text field as a stateless search box whose text is owned by the
 * caller.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * A one-line search field: the search icon, the query, and a clear button while there is a query.
 * The keyboard's search action runs [onSearch]; the clear button empties the query and runs
 * [onClear].
 */
@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    placeholder: String,
) {
    // value is the caller's query and every edit goes straight to onQueryChange, so typed text
    // appears only once the caller stores it and recomposes. The keyboard's Search key calls
    // onSearch with no argument, so the caller searches with the query it holds. The clear icon
    // exists only while the query is non-empty.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(placeholder, style = MaterialTheme.typography.bodyMedium) },
        leadingIcon = SearchViewComposables.searchIcon,
        trailingIcon = if (query.isEmpty()) null else {
            {
                // Clearing sends an empty string through onQueryChange before onClear runs, so
                // onClear sees the query already cleared if the caller stores it at once; onSearch
                // is not called.
                Icon(
                    Icons.Default.Clear,
                    contentDescription = null,
                    modifier = Modifier.clickable { onQueryChange(""); onClear() },
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        shape = RoundedCornerShape(10.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            focusedBorderColor = MaterialTheme.colorScheme.primary,
        ),
    )
}
