package com.teldenor.kls

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$KlsActivityKt` {
  internal val lambda_1: @Composable () -> Unit = {
    Text(text = "Hello Preview")
  }
}
