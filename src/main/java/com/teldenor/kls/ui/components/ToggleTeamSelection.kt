package com.teldenor.kls.ui.components

import androidx.compose.runtime.MutableState
import com.teldenor.kls.model.Team

// Ticks the team when it is not chosen yet, and unticks it when it is.
internal class ToggleTeamSelection(
    private val selectedTeamsState: MutableState<List<Team>>
) : (Team) -> Unit {
    override fun invoke(team: Team) {
        val selected = selectedTeamsState.value
        selectedTeamsState.value = if (team in selected) selected - team else selected + team
    }
}
