/*
 * Suspending collector of favorite-button clicks that toggles whether the team held in the current
 * UI state is followed.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class CollectTeamFavoriteClick(
    private val favoriteClick: MutableStateFlow<Boolean?>,
    private val vm: TeamViewModel,
    private val uiState: State<TeamUIState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        favoriteClick.collect {
            // Only true acts; the null written back below also arrives here and is skipped.
            if (it != true) return@collect
            // Consume the click so it is handled only once
            favoriteClick.value = null
            // A null team or a null flag counts as not favorite, so the click follows the team.
            if (uiState.value.team?.data?.data?.isUserFavorite == true) {
                vm.unfollowTeam(uiState.value.team?.data?.data?.id)
            } else {
                vm.followTeam(uiState.value.team?.data?.data?.id)
            }
        }
    }
}
