/*
 * Keys each team by its id rather than its list position.
 */
package com.teldenor.kls.ui.profile

import com.teldenor.kls.model.Team

internal object FavoriteTeamKey : (Team) -> Any {
    override fun invoke(team: Team): Any = team.id
}
