/*
 * Pops the navigation back stack once each time it is invoked.
 */
package com.teldenor.kls.ui.home

import androidx.navigation.NavController

internal class CloseStory(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
