package com.teldenor.kls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$KlsActivityKt` {
  internal val lambda_1 : (Composer, Int) -> Unit = composableLambdaInstance(
        367068247, false, { composer: Composer, changed: Int ->
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(367068247, changed, -1, "com.teldenor.kls.ComposableSingletons\$KlsActivityKt.lambda-1.<anonymous> (KlsActivity.kt:490)")
      }

      if (isTraceInProgress()) {
        traceEventEnd()
      }

    }
  }) as (Composer, Int) -> Unit
}
