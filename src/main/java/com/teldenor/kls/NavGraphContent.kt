package com.teldenor.kls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import kotlinx.coroutines.flow.MutableStateFlow

class NavGraphContent(
    private val navController: NavHostController,
    private val innerPadding: PaddingValues,
    private val titleState: MutableState<String>,
    private val onEditProfileBack: MutableStateFlow<Boolean?>,
    private val isFavoriteState: MutableState<Boolean?>,
    private val favoriteClick: MutableStateFlow<Boolean?>,
    private val filter: MutableStateFlow<Boolean?>,
    private val shareUrlState: MutableState<String?>,
    private val splashSeenState: MutableState<Boolean>,
    private val gallerySortIconState: MutableIntState
) : (NavGraphBuilder) -> Unit {

    override fun invoke(
        navHost: NavGraphBuilder
    ) {

        navHost.composable(route = "login", content = { KlsActivityContentClosure1x5x1x1(navController, innerPadding)(this, it) })

        navHost.composable(route = "profile", content = { KlsActivityContentClosure1x5x1x2(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "register", content = { KlsActivityContentClosure1x5x1x3(navController, innerPadding)(this, it) })

        navHost.composable(route = "verify", deepLinks = listOf(navDeepLink(KlsActivityContentClosure1x5x1x4)), content = { KlsActivityContentClosure1x5x1x5(navController)(this, it) })

        navHost.composable(route = "forgot_password", content = { KlsActivityContentClosure1x5x1x6(navController, innerPadding)(this, it) })

        navHost.composable(route = "reset_password", deepLinks = listOf(navDeepLink(
            ResetPasswordDeepLink)), content = { ResetPasswordContent(navController = navController, innerPadding = innerPadding)(this, it) })

        navHost.composable(route = "home", content = { HomeContent(navController = navController, innerPadding = innerPadding)(this, it) })

        navHost.composable(route = "live", content = { KlsActivityContentClosure1x5x1x10(navController, innerPadding)(this, it) })

        navHost.composable(route = "calendar", content = { KlsActivityContentClosure1x5x1x11(innerPadding)(this, it) })

        navHost.composable(route = "scores", content = { KlsActivityContentClosure1x5x1x12(innerPadding, navController, titleState)(this, it) })

        navHost.composable(route = "info", content = { KlsActivityContentClosure1x5x1x13(navController, innerPadding)(this, it) })

        navHost.composable(route = "edit_profile", content = { KlsActivityContentClosure1x5x1x14(navController, innerPadding, titleState, onEditProfileBack)(this, it) })

        navHost.composable(route = "teams", content = { KlsActivityContentClosure1x5x1x15(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "team/{teamId}/{teamName}", arguments = listOf(navArgument("teamId", KlsActivityContentClosure1x5x1x16), navArgument("teamName", KlsActivityContentClosure1x5x1x17)), content = { KlsActivityContentClosure1x5x1x18(navController, innerPadding, titleState, isFavoriteState, favoriteClick)(this, it) })

        navHost.composable(route = "players", content = { KlsActivityContentClosure1x5x1x19(navController, innerPadding, filter, titleState)(this, it) })

        navHost.composable(route = "player/{id}", content = { KlsActivityContentClosure1x5x1x20(navController, innerPadding, titleState, isFavoriteState, favoriteClick)(this, it) })

        navHost.composable(route = "organization", content = { KlsActivityContentClosure1x5x1x21(titleState)(this, it) })

        navHost.composable(route = "partners", content = { KlsActivityContentClosure1x5x1x22(innerPadding, titleState)(this, it) })

        navHost.composable(route = "table", content = { KlsActivityContentClosure1x5x1x23(innerPadding, titleState)(this, it) })

        navHost.composable(route = "match_details/{id}/{league}/{date}/{round}", content = { KlsActivityContentClosure1x5x1x24(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "team_stats", content = { KlsActivityContentClosure1x5x1x25(innerPadding, titleState)(this, it) })

        navHost.composable(route = "player_stats", content = { KlsActivityContentClosure1x5x1x26(innerPadding, titleState)(this, it) })

        navHost.composable(route = "news/{type}", content = { KlsActivityContentClosure1x5x1x27(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "news_details/{id}", content = { KlsActivityContentClosure1x5x1x28(innerPadding, titleState, shareUrlState)(this, it) })

        navHost.composable(route = "story/{teamId}", content = { KlsActivityContentClosure1x5x1x29(navController, innerPadding)(this, it) })

        navHost.composable(route = "splash_screen", content = { KlsActivityContentClosure1x5x1x30(splashSeenState)(this, it) })

        navHost.composable(route = "albums", content = { KlsActivityContentClosure1x5x1x31(navController, innerPadding, filter, titleState, gallerySortIconState)(this, it) })

        navHost.composable(route = "gallery/{id}", content = { KlsActivityContentClosure1x5x1x32(navController, innerPadding, titleState)(this, it) })

    }
}
