/*
 * Renders one row of the scores list. It finds the Match at the given index and passes its host
 * and guest image, name and result to ScoreItem. It also makes the whole row clickable so that it
 * opens that match's details.
 */
package com.teldenor.kls.ui.scores

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.teldenor.kls.model.Match

class ScoresItemContent(
    private val items: List<Match>,
    private val navController: NavController,
    private val tabIndex: MutableIntState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items or the lookup throws.
        val value = items[index]
        val hostImageUrl = value.hostImageUrl
        val hostName = value.hostName
        val hostResult = value.hostResult
        val guestImageUrl = value.guestImageUrl
        val guestName = value.guestName
        val guestResult = value.guestResult
        // A new click handler is built on each composition. It keeps the shared tabIndex state
        // rather than a copied value, so the tab in effect at tap time picks the competition id.
        ScoreItem(
            modifier = Modifier.clickable(
                onClick = ScoresScreenMatchClick(
                    navController,
                    value,
                    tabIndex
                )
            ), hostImageUrl, hostName, hostResult, guestImageUrl, guestName, guestResult
        )
    }
}
