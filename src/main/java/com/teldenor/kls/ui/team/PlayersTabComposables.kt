/*
 * One shared empty composable, reused as a single lambda instance rather than recreated.
 */
package com.teldenor.kls.ui.team

import androidx.compose.runtime.Composable

object PlayersTabComposables {
    @JvmField
    val emptyContent: @Composable () -> Unit = {}
}
