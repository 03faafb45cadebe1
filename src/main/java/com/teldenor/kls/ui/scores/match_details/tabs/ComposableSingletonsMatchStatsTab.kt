package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.teldenor.kls.model.Statistics

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MatchStatsTabKt` {

    /**
     * Held in a singleton so the same lambda instance is reused across recompositions instead of
     * being recreated.
     */
    @JvmField
    var lambda_1: Function3<Statistics, Composer, Int, Unit> = composableLambdaInstance(
        1912159428,
        false,
        { it: Statistics, composerImpl: Composer, changed: Int ->
            if ((changed and 81) != 16 || !composerImpl.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1912159428,
                        changed,
                        -1,
                        "com.teldenor.kls.ui.scores.match_details.tabs.ComposableSingletons\$MatchStatsTabKt.lambda-1.<anonymous> (MatchStatsTab.kt:82)",
                    )
                }
                // Begin and end are both guarded by isTraceInProgress, so each start is paired
                // with an end.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
        },
    ) as Function3<Statistics, Composer, Int, Unit>

    fun `getLambda_1$app_prodRelease`(): Function3<Statistics, Composer, Int, Unit> = lambda_1
}
