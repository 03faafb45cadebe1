package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.runtime.Composable
import com.teldenor.kls.model.Statistics

object `ComposableSingletons$MatchStatsTabKt` {

    /**
     * Held in a singleton so the same lambda instance is reused across recompositions instead of
     * being recreated.
     */
    @JvmField
    var lambda_1: @Composable (Statistics) -> Unit = {}
}
