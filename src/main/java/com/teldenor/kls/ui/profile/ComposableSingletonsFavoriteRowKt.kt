package com.teldenor.kls.ui.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

/**
 * Holds the lambda in a single instance so it is not reallocated on each recomposition.
 */
object `ComposableSingletons$FavoriteRowKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1182522620,
            false,
        ) { composer: Composer, changed: Int ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The start and end trace calls are checked separately but must stay paired so
                // trace sections stay balanced.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1182522620,
                        changed,
                        -1,
                        "com.teldenor.kls.ui.profile.ComposableSingletons\$FavoriteRowKt.lambda-1.<anonymous> (FavoriteRow.kt:88)",
                    )
                }
                // Each argument sits in its own three-bit group of the packed flag, and each group
                // 110 marks that value as stable and unchanged. This lets the row skip recomposing
                // its inputs. The empty image string and no-op click keep the row free of real
                // data.
                FavoriteRow(
                    Modifier.fillMaxWidth(),
                    "",
                    "Kosarkaski klub Spartak Office Shoes Subotica",
                    FavoriteRowType.Team,
                    {},
                    composer,
                    0b110110110110110,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
