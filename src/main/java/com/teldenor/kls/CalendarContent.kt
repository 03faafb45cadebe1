package com.teldenor.kls

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.teldenor.kls.ui.calendar.CalendarScreen

class CalendarContent(private val innerPadding: PaddingValues) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CalendarScreen(innerPadding)
    }
}
