/*
 * Two identical composable lambdas each draw the arrow drawable as an icon 15 dp high, tinted with
 * the theme's primary color. A null content description makes the icon decorative to accessibility
 * services.
 */
package com.teldenor.kls.ui.scores

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R

/**
 * The icon's height is fixed while its width follows the drawable.
 */
internal val previousRoundArrow: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier.height(15.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}


/**
 * Same arrow icon as previousRoundArrow, held as a separate value.
 */
internal val nextRoundArrow: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = null,
        modifier = Modifier.height(15.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}
