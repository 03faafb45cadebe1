/*
 * Draws a padded column of four tappable sort options, each an icon and a label, with 16dp gaps
 * between them. The class is itself a composable lambda, so it can be passed anywhere a
 * `@Composable () -> Unit` is expected. Each row's click is handled by its own click object, and
 * every click object wraps the same `onConfirm` callback. This callback receives a `Sort`, an
 * `Order` and an optional `Int`.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.teldenor.kls.R
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.Sort

internal class SortDialogContent(
    private val onConfirm: (Sort, Order, Int) -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(20.dp)
        ) {
            // `remember(onConfirm)` keeps the same click object across recompositions and builds a
            // new one only when a different `onConfirm` arrives, so each row sees a stable
            // `onClick` value.
            SortDialogRow(
                modifier = Modifier,
                text = R.string.sortNameAsc,
                icon = R.drawable.sort_alphabetical,
                onClick = remember(onConfirm) { SortByNameAsc(onConfirm) }
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            SortDialogRow(
                modifier = Modifier,
                text = R.string.sortNameDesc,
                icon = R.drawable.sort_alphabetical_reversed,
                onClick = remember(onConfirm) { SortByNameDesc(onConfirm) }
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            SortDialogRow(
                modifier = Modifier,
                text = R.string.sorCreatedAtDesc,
                icon = R.drawable.sort_descending,
                onClick = remember(onConfirm) { SortByCreatedDesc(onConfirm) }
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            SortDialogRow(
                modifier = Modifier,
                text = R.string.sortCreatedAtAsc,
                icon = R.drawable.sort_ascending,
                onClick = remember(onConfirm) { SortByCreatedAsc(onConfirm) }
            )
            // A 16dp gap also follows the last row, so the column ends with extra space below it.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }
}
