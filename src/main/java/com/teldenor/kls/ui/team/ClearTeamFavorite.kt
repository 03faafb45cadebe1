/*
 * DisposableEffect result that resets the favorite flag to null when the effect is disposed.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.DisposableEffectResult

class ClearTeamFavorite(
    private val setIsFavorite: (Boolean?) -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        setIsFavorite(null)
    }
}
