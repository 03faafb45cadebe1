package com.teldenor.kls.ui.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the lambda in a single instance so it is not reallocated on each recomposition.
 */
object FavoriteRowComposables {
    // The empty image string and no-op click keep the row free of real data.
    internal val favoriteRowPreview: @Composable () -> Unit = {
        FavoriteRow(
            Modifier.fillMaxWidth(),
            "",
            "Kosarkaski klub Spartak Office Shoes Subotica",
            FavoriteRowType.Team,
            {},
        )
    }
}
