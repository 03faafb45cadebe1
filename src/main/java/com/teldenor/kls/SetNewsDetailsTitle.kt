/*
 * Writes each title it gets into titleState, as a plain (String) -> Unit that a screen can call.
 */
package com.teldenor.kls

import androidx.compose.runtime.MutableState

class SetNewsDetailsTitle(private val titleState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newTitle: String) {
        titleState.value = newTitle
    }
}
