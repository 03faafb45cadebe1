/*
 * Bundles the team screen's state as three separate Resource values, for team details, coaching
 * staff and players, each typed with ApiError as its error.
 */
package com.teldenor.kls.ui.team

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.CoachingStaff
import com.teldenor.kls.model.Players
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

/**
 * Every field defaults to null, and as a data class it can be updated one field at a time with
 * copy().
 */
data class TeamUIState(
    //TeamDetails
    val team: Resource<Data<Team>, ApiError>? = null,
    //CoachingStaff
    val coachingStaff: Resource<CoachingStaff, ApiError>? = null,
    //Players
    val players: Resource<Players, ApiError>? = null,
)
