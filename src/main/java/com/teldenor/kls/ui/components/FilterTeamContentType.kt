package com.teldenor.kls.ui.components

import com.teldenor.kls.model.Team

// Every row of the filter list has the same content type.
internal object FilterTeamContentType : (Team) -> Any? {
    override fun invoke(team: Team): Any? = null
}
