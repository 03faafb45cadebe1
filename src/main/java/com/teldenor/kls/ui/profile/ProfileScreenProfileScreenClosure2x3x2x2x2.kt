package com.teldenor.kls.ui.profile

import com.teldenor.kls.model.Team

internal object ProfileScreenProfileScreenClosure2x3x2x2x2 : (Team) -> Any {
    override fun invoke(team: Team): Any = "favorite_team"
}
