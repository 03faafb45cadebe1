/*
 * Holds one composable lambda that renders fixed greeting text.
 */
package com.teldenor.kls

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object KlsActivityComposables {
  internal val greetingPreview: @Composable () -> Unit = {
    Text(text = "Hello Preview")
  }
}
