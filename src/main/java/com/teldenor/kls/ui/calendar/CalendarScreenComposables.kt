/*
 * Holds two composable lambdas, each drawing the ic_arrow drawable tinted with the theme's primary
 * color at a fixed 15 dp height. Neither has a content description, so accessibility services
 * treat them as decorative.
 */
package com.teldenor.kls.ui.calendar

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R

// Shared arrow icons used by the calendar screen.
object CalendarScreenComposables {
    /**
     * Built once when the object initializes, so every caller gets the same lambda instance on
     * each recomposition.
     */
    internal val previousMonthArrow: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
            modifier = Modifier.height(15.dp)
        )
    }

    /**
     * Draws exactly what previousMonthArrow draws, with the same drawable, tint and height.
     */
    internal val nextMonthArrow: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null,
            modifier = Modifier.height(15.dp)
        )
    }
}
