/*
 * Supplies a new mutable int state that starts at zero each time it is invoked.
 */
package com.teldenor.kls.ui.players

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object PlayerTabIndexState : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
