package com.teldenor.kls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.teldenor.kls.ui.KlsNavigationBar
import com.teldenor.kls.ui.TOP_LEVEL_DESTINATIONS

/**
 * The Scaffold's bottom bar, shown on the top-level routes: one item per destination, and the
 * home button in the middle.
 */
@Composable
fun BottomBarContent(
    navigation: State<Boolean>,
    backstackEntry: State<NavBackStackEntry?>,
    navController: NavHostController,
) {
    val route = backstackEntry.value?.destination?.route
    AnimatedVisibility(visible = navigation.value) {
        KlsNavigationBar(isHome = route == "home", onHomeClick = { navController.navigateToTopLevel("home") }) {
            TOP_LEVEL_DESTINATIONS.forEach { destination ->
                NavigationBarItem(
                    selected = route == destination.route,
                    onClick = { destination.route?.let { navController.navigateToTopLevel(it) } },
                    enabled = destination.icon != null,
                    icon = { destination.icon?.let { Icon(painterResource(it), contentDescription = null) } },
                    label = { destination.text?.let { Text(stringResource(it)) } },
                )
            }
        }
    }
}
