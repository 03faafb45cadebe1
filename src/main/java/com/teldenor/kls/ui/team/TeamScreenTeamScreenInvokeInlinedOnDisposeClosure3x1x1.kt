package com.teldenor.kls.ui.team

import androidx.compose.runtime.DisposableEffectResult

class TeamScreenTeamScreenInvokeInlinedOnDisposeClosure3x1x1(
    private val setIsFavorite: (Boolean?) -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        setIsFavorite(null)
    }
}
