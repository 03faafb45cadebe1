/*
 * Click action that writes its fixed index into the shared selected-tab state.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.MutableIntState

internal class SelectTeamTab(
    private val index: Int,
    private val tabIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        tabIndex.intValue = index
    }
}
