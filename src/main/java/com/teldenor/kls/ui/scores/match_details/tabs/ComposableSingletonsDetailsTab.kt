package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.teldenor.kls.ui.components.TeamRow__jt2gSs

@Suppress("ktlint", "UNCHECKED_CAST")
object `ComposableSingletons$DetailsTabKt` {

    @JvmField
    var lambda_1: Function3<MatchData, Composer, Int, Unit> = composableLambdaInstance(
        1274746115,
        false,
        { it: MatchData, composerImpl: Composer, changedFlags: Int ->
            var changed = changedFlags
            // Bits 14 hold the item's change state; when the caller left them at zero, the
            // composer is asked and 4 (changed) or 2 (same) is recorded.
            if ((changed and 14) == 0) {
                changed = changed or if (composerImpl.changed(it)) 4 else 2
            }
            // Skipping happens only when the item is known unchanged (masked value 18) and the
            // composer allows skipping; otherwise the row is emitted.
            if ((changed and 91) != 18 || !composerImpl.skipping) {
                if (isTraceInProgress()) {
                    // The key and source string must match the ones passed to
                    // composableLambdaInstance so traces pair up.
                    traceEventStart(
                        1274746115,
                        changed,
                        -1,
                        "com.teldenor.kls.ui.scores.match_details.tabs.ComposableSingletons\$DetailsTabKt.lambda-1.<anonymous> (DetailsTab.kt:94)",
                    )
                }
                // Null imageUrl and name become empty strings, so the row always receives non-null
                // text; position is shown as its string form.
                TeamRow__jt2gSs(
                    it.position.toString(),
                    it.imageUrl ?: "",
                    it.name ?: "",
                    0f,
                    composerImpl,
                    0,
                    8,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Leaves the previous row output in place for this group.
                composerImpl.skipToGroupEnd()
            }
        },
    ) as Function3<MatchData, Composer, Int, Unit>

    fun `getLambda_1$app_prodRelease`(): Function3<MatchData, Composer, Int, Unit> = lambda_1
}
