package com.teldenor.kls.ui.home

import androidx.navigation.NavController

internal class StoryScreenStoryScreenClosure1x1x1x1x3(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
