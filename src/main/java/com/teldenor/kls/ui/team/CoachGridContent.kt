/*
 * Adds one lazy grid cell per entry of the staff's coach list and composes CoachItem for the entry
 * at that index; an empty list adds no cells.
 */
package com.teldenor.kls.ui.team

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.teldenor.kls.model.CoachingStaff

/**
 * Content of the grid that shows coaches
 */
internal class CoachGridContent(
    private val coachingStaff: CoachingStaff,) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.items(
            count = coachingStaff.coachList.size,
        ) { index ->
            CoachItem(coachingStaff.coachList[index])
        }
    }
}
