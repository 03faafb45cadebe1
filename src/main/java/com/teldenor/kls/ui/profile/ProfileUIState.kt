/*
 * Holds the profile screen's state: nullable Resource results for the user, favorite players and
 * favorite teams, plus the delete-dialog flag.
 */
package com.teldenor.kls.ui.profile

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Player
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.User
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data
import com.teldenor.kls.model.base.DataList

/**
 * Every field has a default, so ProfileUIState() starts with no results and the dialog hidden.
 */
data class ProfileUIState(
    val profile: Resource<Data<User>, ApiError>? = null,
    val favoritePlayers: Resource<DataList<Player>, ApiError>? = null,
    val favoriteTeams: Resource<DataList<Team>, ApiError>? = null,
    val deleteDialogVisible: Boolean = false
)
