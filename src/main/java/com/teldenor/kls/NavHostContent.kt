package com.teldenor.kls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import kotlinx.coroutines.flow.MutableStateFlow

class NavHostContent(
    private val navController: NavHostController,
    private val loggedIn: State<String?>,
    private val splashSeenState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val onEditProfileBack: MutableStateFlow<Boolean?>,
    private val isFavoriteState: MutableState<Boolean?>,
    private val favoriteClick: MutableStateFlow<Boolean?>,
    private val filter: MutableStateFlow<Boolean?>,
    private val shareUrlState: MutableState<String?>,
    private val gallerySortIconState: MutableIntState
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        NavHost(
            navController = navController,
            // Splash until it has been seen, then login or home depending on whether someone is logged in.
            startDestination = if (!splashSeenState.value) "splash_screen" else if (loggedIn.value == null) "login" else "home",
            builder = NavGraphContent(
                navController = navController,
                innerPadding = innerPadding,
                titleState = titleState,
                onEditProfileBack = onEditProfileBack,
                isFavoriteState = isFavoriteState,
                favoriteClick = favoriteClick,
                filter = filter,
                shareUrlState = shareUrlState,
                splashSeenState = splashSeenState,
                gallerySortIconState = gallerySortIconState
            )
        )

    }
}
