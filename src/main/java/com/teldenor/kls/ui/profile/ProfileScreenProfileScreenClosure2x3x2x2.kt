package com.teldenor.kls.ui.profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController

internal class ProfileScreenProfileScreenClosure2x3x2x2(
    private val uiState: State<ProfileUIState>,
    private val navController: NavController,
    private val vm: ProfileViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Favourite teams, or an empty list while none are loaded
        val teams = uiState.value.favoriteTeams?.data?.data ?: emptyList()
        lazyColumn.items(
            count = teams.size,
            key = ProfileScreenProfileScreenInvokeInlinedItemsClosure2x3x2x2x1(
                ProfileScreenProfileScreenClosure2x3x2x2x1,
                teams
            ),
            contentType = ProfileScreenProfileScreenInvokeInlinedItemsClosure2x3x2x2x2(
                ProfileScreenProfileScreenClosure2x3x2x2x2,
                teams
            ),
            itemContent = { ProfileScreenProfileScreenInvokeInlinedItemsClosure2x3x2x2x3(teams, navController, vm)(this, it) }
        )
    }
}
