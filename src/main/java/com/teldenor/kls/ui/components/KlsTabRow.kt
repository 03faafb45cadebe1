/*
 * Wraps Material3 TabRow; the caller owns the selected index and updates it from onTabClick.
 */
package com.teldenor.kls.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's tab row: one tab per label, the selected one marked by a TabIndicator, no divider.
 */
@Composable
fun KlsTabRow(selectedTabIndex: Int, tabs: List<String>, onTabClick: (Int) -> Unit) {
    // The indicator reads positions[selectedTabIndex], so the index must lie within tabs; an empty
    // list or an out-of-range index fails there.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.primary,
        indicator = { positions -> TabIndicator(Modifier.tabIndicatorOffset(positions[selectedTabIndex])) },
        divider = KlsTabRowComposables.noDivider,
    ) {
        // A tab's index is its position in tabs, which is the same numbering selectedTabIndex
        // uses.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabClick(index) },
                text = { Text(title, style = MaterialTheme.typography.titleSmall) }
            )
        }
    }
}
