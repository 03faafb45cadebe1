/*
 * Shows an animated top bar whose layout depends on the current route. Listed top-level routes
 * other than "scores" get a branded header with logo, profile button and language selector. Every
 * other route, and "scores", gets a centred title bar with a back arrow and route-specific actions
 * from TopBarActions. All state is passed in, and user actions go back through the callbacks or
 * straight to navController, so the caller owns the title, favourite state, sort icon and
 * language.
 */
package com.teldenor.kls.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.teldenor.kls.R
import com.teldenor.kls.navigateToTopLevel
import com.teldenor.kls.ui.MyLanguage
import com.teldenor.kls.ui.TOP_LEVEL_ROUTES

/**
 * The given modifier is applied only to the branded header; the title bar builds its own Modifier.
 * A null title shows as empty text.
 */
@Composable
fun TopBar(
    modifier: Modifier,
    showTopBar: Boolean,
    route: String?,
    navController: NavHostController,
    title: String?,
    shareUrl: String?,
    isFavorite: Boolean?,
    gallerySortIcon: Int,
    selectedLanguage: MyLanguage,
    onLanguageChange: (MyLanguage) -> Unit,
    onFilterClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Read once outside the animated content and handed to TopBarActions.
    val context = LocalContext.current
    // When showTopBar turns false, the bar slides out and fades before leaving the composition, so
    // the branch chosen below stays visible for the length of the exit animation.
    AnimatedVisibility(
        visible = showTopBar,
        enter = fadeIn() + slideInVertically(),
        exit = slideOutVertically() + fadeOut()
    ) {
        // "scores" is a top-level route but still takes the title-bar branch so that it gets a
        // back arrow. A null route matches no listed route and also falls to the title bar.
        if (TOP_LEVEL_ROUTES.contains(route) && route != "scores") {
            // Shadow comes before background, and both use the same bottom-rounded shape, so the
            // shadow follows the rounded lower corners of the fixed 83dp header.
            Box(
                modifier = modifier
                    .height(83.dp)
                    .shadow(
                        elevation = 12.dp,
                        shape = RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
                    )
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
                    )
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Decorative logo with no content description, so accessibility services skip it.
                Image(
                    painter = painterResource(id = R.drawable.logo_header),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
                // Opens the profile screen by pushing the "profile" route onto the back stack.
                IconButton(
                    onClick = { navController.navigate("profile") },
                    content = TopBarComposables.userIcon,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
                // Passed no modifier here, so its placement inside the Box is not set by this
                // call.
                LanguageSelector(selectedLanguage, onLanguageChange)
            }
        } else {
            // Titles are ellipsized at one line, or at two lines on "gallery/{id}" to leave room
            // for longer gallery names.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        title ?: "",
                        modifier = Modifier.padding(horizontal = 20.dp),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                        maxLines = if (route == "gallery/{id}") 2 else 1,
                        style = MaterialTheme.typography.titleLarge.copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 18.sp,
                        )
                    )
                },
                modifier = Modifier
                    .shadow(
                        elevation = 12.dp,
                        shape = RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
                    )
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
                    ),
                navigationIcon = {
                    if (!TOP_LEVEL_ROUTES.contains(route) || route == "scores") {
                        // On "edit_profile" the caller decides what back means through onBack.
                        // Elsewhere popBackStack returns false when there is nothing to pop, for
                        // example on a screen opened directly. In that case the click goes to the
                        // top-level "home" route instead of doing nothing.
                        IconButton(
                            onClick = {
                                if (route == "edit_profile") onBack() else if (!navController.popBackStack()) navigateToTopLevel(
                                    navController,
                                    "home"
                                )
                            },
                            content = TopBarComposables.arrowImage,
                            modifier = Modifier.fillMaxHeight()
                        )
                    }
                },
                actions = {
                    TopBarActions(
                    route,
                    onFilterClick,
                    shareUrl,
                    isFavorite,
                    navController,
                    gallerySortIcon,
                    context,
                    onFavoriteClick
                )(this)
                }
            )
        }
    }
}
