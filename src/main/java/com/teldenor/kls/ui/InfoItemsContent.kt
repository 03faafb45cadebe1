/*
 * Draws one entry of a lazy list of Info items. It picks the row type by whether the entry has
 * sub-items and turns taps into navigation on the NavController.
 */
package com.teldenor.kls.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class InfoItemsContent(
    private val items: List<Any?>,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This throws ClassCastException if the element is not an Info, and
        // IndexOutOfBoundsException if index is not below items.size.
        val item = items[index] as Info
        // Plain entries navigate to their own route, entries with sub-items show the stats list
        when (item.items) {
            null -> {
                InfoItem(
                    info = item,
                    onClick = { item.route?.let { navController.navigate(it) } },
                )
            }
            else -> {
                // A null route from a tap leaves navigation untouched.
                StatsItem(
                    info = item,
                    onClick = { route: String? -> route?.let { navController.navigate(it) } },
                )
            }
        }
    }
}
