package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.teldenor.kls.model.Statistics

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PlayerStatsTabKt` {

    @JvmField
    var lambda_1: Function3<Statistics, Composer, Int, Unit> = composableLambdaInstance(
        -63568819,
        false,
        { it: Statistics, composerImpl: Composer, changedFlags: Int ->
            var changed = changedFlags
            // When the caller gave no change state for the item, it is resolved here: 4 if
            // changed, 2 if unchanged.
            if ((changed and 14) == 0) {
                changed = changed or if (composerImpl.changed(it)) 4 else 2
            }
            // The body runs unless the item is unchanged and the composer is skipping.
            if ((changed and 91) != 18 || !composerImpl.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -63568819,
                        changed,
                        -1,
                        "com.teldenor.kls.ui.scores.match_details.tabs.ComposableSingletons\$PlayerStatsTabKt.lambda-1.<anonymous> (PlayerStatsTab.kt:116)",
                    )
                }
                // The item is the second argument, so its 3-bit state moves up 3 bits into that
                // slot; e.g. state 4 becomes 32 after masking with 112.
                PlayerItemStats_6a0pyJM(
                    null,
                    it,
                    0f,
                    composerImpl,
                    changed shl 3 and 112,
                    5,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reuses the earlier output for this item.
                composerImpl.skipToGroupEnd()
            }
        },
    ) as Function3<Statistics, Composer, Int, Unit>

    fun `getLambda_1$app_prodRelease`(): Function3<Statistics, Composer, Int, Unit> = lambda_1
}
