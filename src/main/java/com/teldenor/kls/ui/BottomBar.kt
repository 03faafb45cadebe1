/*
 * Draws a bottom navigation bar from three layers stacked in one Box: a background image along the
 * bottom, a row of caller-supplied items, and a round home button centred at the top.
 * KlsNavigationBar works out the bar height from the bottom window inset, and pxToDp turns that
 * inset from pixels into dp using the current screen density. The home button's icon and label
 * turn Yellow when isHome is true and use the theme's primary colour otherwise. A preview draws
 * the bar with three sample items.
 */
package com.teldenor.kls.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme
import com.teldenor.kls.ui.theme.Yellow

/**
 * The opt-in is needed because WindowInsets.isImeVisible is an experimental layout API. Clicking
 * the home button calls onHomeClick if one was passed and does nothing when it is null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KlsNavigationBar(
    modifier: Modifier = Modifier,
    isHome: Boolean,
    containerColor: Color = NavigationBarDefaults.containerColor,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    windowInsets: WindowInsets = NavigationBarDefaults.windowInsets,
    onHomeClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // While the keyboard is open, the inset is dropped from the height, so the Box shrinks to 80dp
    // plus 18dp.
    val isKeyboardOpen = WindowInsets.isImeVisible
    // getBottom returns pixels, so the value goes through pxToDp; for example, 63px at density
    // 2.625 becomes 24dp.
    val bottomPadding = if (isKeyboardOpen) 0.dp else windowInsets.getBottom(LocalDensity.current).pxToDp()
    val barHeight = 80.dp + bottomPadding
    val barPadding = 18.dp
    val buttonSize = 60.dp

    // The Box is the bar height plus an 18dp band on top for the raised button; a 24dp inset gives
    // 80 + 24 + 18 = 122dp.
    Box(modifier = modifier.height(height = barHeight + barPadding)) {

        // The decorative strip is pinned to the bottom at 90dp tall, and FillWidth scales it to
        // the full width while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.vector_8),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
                .height(90.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // Modifier order matters here: the inset padding is applied outside height(80.dp), so the
        // items get a full 80dp above the system bar. selectableGroup marks the items as one group
        // for accessibility.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(windowInsets)
                .padding(horizontal = 16.dp)
                .height(80.dp)
                .selectableGroup()
                .align(
                    Alignment.BottomEnd
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // The content runs in RowScope, so the items it adds can use weight, and SpaceEvenly
            // spreads them across the row.
            content()
        }

        // Floating action button
        FloatingActionButton(
            onClick = { onHomeClick?.invoke() },
            modifier = Modifier
                .padding(bottom = barPadding)
                .align(alignment = Alignment.TopCenter)
                .size(buttonSize),
            shape = CircleShape,
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
        ) {

            // This white circle fills the whole button and sits over the surface container colour;
            // the button itself is aligned to the top of the Box, above the row.
            Box(
                modifier = Modifier
                    .background(
                        Color.White,
                        CircleShape
                    )
                    .fillMaxSize()
            ) {
                // The Column stacks the icon above its label and centres the pair inside the
                // circle.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The icon's tint and the label's colour below both follow isHome, so the two
                    // always change together.
                    Icon(painter = painterResource(id = R.drawable.ic_home),
                        contentDescription = null,
                        tint = if (isHome) Yellow else MaterialTheme.colorScheme.primary)
                    // The font size is set to 10sp over labelMedium so the label fits inside the
                    // 60dp button.
                    Text(text = stringResource(id = R.string.home),
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = if (isHome) Yellow else MaterialTheme.colorScheme.primary,
                            fontSize = 10.sp
                        ))
                }
            }

        }
    }
}

@Composable
fun Int.pxToDp(): Dp {
    val density = LocalDensity.current
    return with(density) { this@pxToDp.toDp() }
}

/**
 * Renders only in the IDE preview, with a themed background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewKlsNavigationBar() {
    // KlsTheme supplies the colour scheme and typography that the bar reads for the button colours
    // and label style.
    KlsTheme {
        // With isHome set to false, the preview shows the home button in the primary colour; the
        // three items are not selected and their clicks do nothing.
        KlsNavigationBar(isHome = false, content = {
            NavigationBarItem(
                selected = false,
                onClick = { },
                icon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_manage
                        ), contentDescription = null
                    )
                },
                label = {
                    Text(
                        text = stringResource(R.string.manage)
                    )
                },
            )

            NavigationBarItem(
                selected = false,
                onClick = { },
                icon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_list
                        ), contentDescription = null
                    )
                },
                label = {
                    Text(
                        text = stringResource(R.string.list)
                    )
                },
            )

            NavigationBarItem(
                selected = false,
                onClick = { },
                icon = {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_charts
                        ), contentDescription = null
                    )
                },
                label = {
                    Text(
                        text = stringResource(R.string.charts)
                    )
                },
            )
        }
        )
    }
}
