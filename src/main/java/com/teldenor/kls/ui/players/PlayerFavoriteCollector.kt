/*
 * Collects favorite clicks and toggles the player's follow status through the view model, based on
 * the current UI state.
 */
package com.teldenor.kls.ui.players

import androidx.compose.runtime.State

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun playerFavoriteCollector(
    favoriteClick: MutableStateFlow<Boolean?>,
    vm: PlayerViewModel,
    uiState: State<PlayerUiState>,
): Nothing = favoriteClick.collect { fClick ->
    if (fClick == true) {
        // Resetting to null lets a later true count as a new click, because the state flow skips
        // equal values.
        favoriteClick.value = null
        val isFavorite = uiState.value.playerResource?.data?.data?.isUserFavorite == true

        val id = uiState.value.playerResource?.data?.data?.id
        when (isFavorite) {
            true -> {
                vm.unfollowPlayer(id)
            }

            false -> {
                vm.followPlayer(id)
            }
        }
    }
}
