/*
 * Sets the favorite flag back to null when the owning effect is disposed.
 */
package com.teldenor.kls.ui.players

import androidx.compose.runtime.DisposableEffectResult

internal class FavoriteDisposable(
    private val setIsFavorite: (Boolean?) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        setIsFavorite(null)
    }
}
