/*
 * Gives every team the same content type string, whatever the team.
 */
package com.teldenor.kls.ui.profile

import com.teldenor.kls.model.Team

internal object FavoriteTeamContentType : (Team) -> Any {
    override fun invoke(team: Team): Any = "favorite_team"
}
