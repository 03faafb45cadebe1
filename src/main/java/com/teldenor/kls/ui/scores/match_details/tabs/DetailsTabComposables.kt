/*
 * Supplies a replaceable composable that draws one team row from MatchData.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.runtime.Composable
import com.teldenor.kls.ui.components.TeamRow

object DetailsTabComposables {

    /**
     * A null image URL or name reaches TeamRow as an empty string.
     */
    @JvmField
    var teamCell: @Composable (MatchData) -> Unit = {
        TeamRow(it.position.toString(), it.imageUrl ?: "", it.name ?: "")
    }
}
