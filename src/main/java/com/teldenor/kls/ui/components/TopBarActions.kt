/*
 * Picks the top bar's action buttons by comparing route with literal strings, so route must be the
 * destination's pattern, placeholders included, not a filled-in path. Profile gets a settings
 * button that goes through OpenEditProfile. Players and albums both call onFilterClick and differ
 * only in their icon. News details shares a URL through the system chooser, and team and player
 * screens get a favorite toggle. Any other route, null included, shows no button.
 */
package com.teldenor.kls.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.core.app.ShareCompat
import androidx.navigation.NavHostController
import com.teldenor.kls.R

/**
 * Action buttons of the top app bar. Which buttons are shown depends on the current screen route
 * and on screen-specific content like the favorite status or the share URL.
 */
internal class TopBarActions(
    private val route: String?,
    private val onFilterClick: () -> Unit,
    private val shareUrl: String?,
    private val isFavorite: Boolean?,
    private val navController: NavHostController,
    private val gallerySortIcon: Int,
    private val context: Context,
    private val onFavoriteClick: () -> Unit
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        when (route) {
            "profile" -> {
                // OpenEditProfile navigates to the edit_profile route when clicked.
                IconButton(onClick = OpenEditProfile(navController)) {
                    Icon(
                        imageVector = Icons.Filled.Settings,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }

            "players" -> {
                IconButton(onClick = onFilterClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.List,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }

            "albums" -> {
                // The icon is whichever drawable id gallerySortIcon holds; painterResource needs
                // it to be a valid drawable resource.
                IconButton(onClick = onFilterClick) {
                    Icon(
                        painter = painterResource(gallerySortIcon),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }

            "news_details/{id}" -> {
                // A null shareUrl draws no share button at all.
                shareUrl?.let {
                    // Builds a plain-text share intent holding the URL and opens the system
                    // chooser from the given context.
                    IconButton(onClick = {
                        ShareCompat.IntentBuilder(context)
                            .setText(it)
                            .setType("text/plain")
                            .startChooser()
                    }) {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }

            "team/{teamId}/{teamName}", "player/{id}" -> {
                // A null isFavorite draws no button; true shows the filled favorite drawable and
                // false shows the outline one.
                isFavorite?.let {
                    IconButton(onClick = onFavoriteClick) {
                        // This is an Image, not an Icon, so the drawable keeps its own colours
                        // with no primary tint.
                        Image(
                            painter = painterResource(
                                if (it) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
                            ),
                            contentDescription = null
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
