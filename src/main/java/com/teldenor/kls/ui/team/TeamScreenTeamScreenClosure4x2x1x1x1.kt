package com.teldenor.kls.ui.team

import androidx.compose.runtime.MutableIntState

internal class TeamScreenTeamScreenClosure4x2x1x1x1(
    private val index: Int,
    private val tabIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        tabIndex.intValue = index
    }
}
