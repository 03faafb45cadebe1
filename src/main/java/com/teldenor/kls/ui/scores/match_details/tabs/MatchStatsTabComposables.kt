/*
 * Supplies a replaceable Statistics cell composable that draws nothing by default.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.runtime.Composable
import com.teldenor.kls.model.Statistics

object MatchStatsTabComposables {

    @JvmField
    var emptyCell: @Composable (Statistics) -> Unit = {}
}
