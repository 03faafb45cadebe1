/*
 * Anchors the item to the parent's top, start and end edges; with no bottom link, its height wraps
 * its content.
 */
package com.teldenor.kls.ui.team

import androidx.constraintlayout.compose.ConstrainScope

internal object CoachingStaffTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
