/*
 * A (String) -> Unit that stores each title it gets in the shared titleState.
 */
package com.teldenor.kls

import androidx.compose.runtime.MutableState

internal class SetPartnersTitle(
    private val titleState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(title: String) {
        titleState.value = title
    }
}
