package com.teldenor.kls.ui.components

import androidx.navigation.NavHostController

// Opens the profile editor from the top bar actions.
internal class OpenEditProfile(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("edit_profile")
    }
}
