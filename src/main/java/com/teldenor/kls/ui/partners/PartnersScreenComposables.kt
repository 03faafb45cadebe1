/*
 * Holds one shared composable lambda that shows the partners screen with no padding and a click
 * handler that does nothing.
 */
package com.teldenor.kls.ui.partners

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared by the partners screen.
 */
internal object PartnersScreenComposables {
    val partnersScreenPreview: @Composable () -> Unit = {
        PartnersScreen(
            innerPadding = PaddingValues(),
            changeTitle = { },
        )
    }
}
