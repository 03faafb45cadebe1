package com.teldenor.kls.ui.components

import com.teldenor.kls.model.Team

// The filter list's item key: the team's id.
internal object FilterTeamKey : (Team) -> Any {
    override fun invoke(team: Team): Any = team.id
}
