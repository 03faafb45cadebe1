/*
 * Turns a per-team key function into an index-based key over teams.
 */
package com.teldenor.kls.ui.profile

import com.teldenor.kls.model.Team

class FavoriteTeamsKey(
    private val key: (Team) -> Any,
    private val teams: List<Team>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(teams[index])
}
