package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.teldenor.kls.ui.profile.EditProfileScreen

import kotlinx.coroutines.flow.MutableStateFlow

internal class EditProfileContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>,
    private val onEditProfileBack: MutableStateFlow<Boolean?>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        EditProfileScreen(
            navController = navController,
            innerPadding = innerPadding,
            changeTitle = { title -> titleState.value = title },
            onBackState = onEditProfileBack,
        )
    }
}
