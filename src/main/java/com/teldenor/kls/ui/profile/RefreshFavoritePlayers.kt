/*
 * A suspending action that runs the profile view model's player refresh when launched.
 */
package com.teldenor.kls.ui.profile

import kotlinx.coroutines.CoroutineScope

internal class RefreshFavoritePlayers(
    private val model: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshPlayers()
    }
}
