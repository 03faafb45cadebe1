/*
 * Each call returns a new, independent MutableState holding an empty string.
 */
package com.teldenor.kls.ui.players

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial, empty search query state. */
object SearchQueryState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
