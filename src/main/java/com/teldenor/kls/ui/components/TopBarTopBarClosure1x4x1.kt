package com.teldenor.kls.ui.components

import androidx.navigation.NavHostController

// Opens the profile editor from the top bar actions.
internal class TopBarTopBarClosure1x4x1(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("edit_profile")
    }
}
