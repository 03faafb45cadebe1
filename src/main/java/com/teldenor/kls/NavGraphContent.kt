/*
 * Builds the navigation graph by registering each route on a NavGraphBuilder and mapping it to a
 * wrapper that is built with only the dependencies that route needs. The class is itself a
 * (NavGraphBuilder) -> Unit, so an instance can be passed wherever a graph builder lambda is
 * expected. The state objects supplied at construction are shared, so every route that gets the
 * same instance sees changes made by another route.
 */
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

/**
 * titleState reaches 17 of the 28 routes. isFavoriteState and favoriteClick reach only the team
 * and player routes, and filter reaches only the players and albums routes.
 */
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

    /**
     * Each content lambda runs with AnimatedContentScope as its receiver and the NavBackStackEntry
     * as its parameter, which is why every wrapper is called as (this, it). The wrapper is built
     * again each time the lambda runs.
     */
    override fun invoke(
        navHost: NavGraphBuilder
    ) {

        navHost.composable(route = "login", content = { LoginContent(navController, innerPadding)(this, it) })

        navHost.composable(route = "profile", content = { ProfileContent(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "register", content = { RegisterContent(navController, innerPadding)(this, it) })

        // Besides in-app navigation to "verify", an incoming URI that matches the pattern
        // VerifyDeepLink sets also opens this destination.
        navHost.composable(route = "verify", deepLinks = listOf(navDeepLink(VerifyDeepLink)), content = { VerifyContent(navController)(this, it) })

        navHost.composable(route = "forgot_password", content = { ForgotPasswordContent(navController, innerPadding)(this, it) })

        // ResetPasswordDeepLink sets this route's URI pattern, so a matching link opens the reset
        // screen directly.
        navHost.composable(route = "reset_password", deepLinks = listOf(navDeepLink(
            ResetPasswordDeepLink)), content = { ResetPasswordContent(navController = navController, innerPadding = innerPadding)(this, it) })

        navHost.composable(route = "home", content = { HomeContent(navController = navController, innerPadding = innerPadding)(this, it) })

        navHost.composable(route = "live", content = { LiveContent(navController, innerPadding)(this, it) })

        navHost.composable(route = "calendar", content = { CalendarContent(innerPadding)(this, it) })

        navHost.composable(route = "scores", content = { ScoresContent(innerPadding, navController, titleState)(this, it) })

        navHost.composable(route = "info", content = { InfoContent(navController, innerPadding)(this, it) })

        navHost.composable(route = "edit_profile", content = { EditProfileContent(navController, innerPadding, titleState, onEditProfileBack)(this, it) })

        navHost.composable(route = "teams", content = { TeamsContent(navController, innerPadding, titleState)(this, it) })

        // The navArgument names match the route's placeholders, and TeamIdArgument and
        // TeamNameArgument configure them. A navigation string must fill both segments, for
        // example "team/5/Lions", to match.
        navHost.composable(route = "team/{teamId}/{teamName}", arguments = listOf(navArgument("teamId", TeamIdArgument), navArgument("teamName", TeamNameArgument)), content = { TeamContent(navController, innerPadding, titleState, isFavoriteState, favoriteClick)(this, it) })

        navHost.composable(route = "players", content = { PlayersContent(navController, innerPadding, filter, titleState)(this, it) })

        // {id} has no navArgument entry here, so Navigation treats it as a string argument.
        navHost.composable(route = "player/{id}", content = { PlayerContent(navController, innerPadding, titleState, isFavoriteState, favoriteClick)(this, it) })

        navHost.composable(route = "organization", content = { OrganizationContent(titleState)(this, it) })

        navHost.composable(route = "partners", content = { PartnersContent(innerPadding, titleState)(this, it) })

        navHost.composable(route = "table", content = { TableContent(innerPadding, titleState)(this, it) })

        // All four placeholders are required path segments, so a string that leaves one out does
        // not match this destination.
        navHost.composable(route = "match_details/{id}/{league}/{date}/{round}", content = { MatchDetailsContent(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "team_stats", content = { TeamStatsContent(innerPadding, titleState)(this, it) })

        navHost.composable(route = "player_stats", content = { PlayerStatsContent(innerPadding, titleState)(this, it) })

        navHost.composable(route = "news/{type}", content = { NewsListContent(navController, innerPadding, titleState)(this, it) })

        navHost.composable(route = "news_details/{id}", content = { NewsDetailsContent(innerPadding, titleState, shareUrlState)(this, it) })

        navHost.composable(route = "story/{teamId}", content = { StoryContent(navController, innerPadding)(this, it) })

        navHost.composable(route = "splash_screen", content = { SplashScreenContent(splashSeenState)(this, it) })

        // filter is the same flow the players route receives. gallerySortIconState reaches only
        // this route.
        navHost.composable(route = "albums", content = { AlbumsContent(navController, innerPadding, filter, titleState, gallerySortIconState)(this, it) })

        navHost.composable(route = "gallery/{id}", content = { GalleryContent(navController, innerPadding, titleState)(this, it) })

    }
}
