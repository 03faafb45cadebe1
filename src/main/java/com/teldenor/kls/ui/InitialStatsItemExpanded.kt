/*
 * Creates a fresh collapsed (false) state on each call, suitable for use as a remember
 * initializer.
 */
package com.teldenor.kls.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialStatsItemExpanded : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
