/*
 * Adapts a per-team content-type function into an index lookup over the team list.
 */
package com.teldenor.kls.ui.profile

import com.teldenor.kls.model.Team

class FavoriteTeamsContentType(
    private val contentType: (Team) -> Any,
    private val teams: List<Team>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(teams[index])
}
