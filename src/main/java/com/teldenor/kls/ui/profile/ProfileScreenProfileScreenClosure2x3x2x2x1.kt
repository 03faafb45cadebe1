package com.teldenor.kls.ui.profile

import com.teldenor.kls.model.Team

internal object ProfileScreenProfileScreenClosure2x3x2x2x1 : (Team) -> Any {
    override fun invoke(team: Team): Any = team.id
}
