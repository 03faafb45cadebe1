/*
 * Constraint block that places the coach grid inside another reference, 6 dp below its top, 20 dp
 * in from each side and flush with its bottom.
 */
package com.teldenor.kls.ui.team

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CoachGridConstraints(
    private val gridConstraint: ConstrainedLayoutReference,
    ) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(gridConstraint.top, margin = 6.dp)
        constrainScope.bottom.linkTo(gridConstraint.bottom)
        constrainScope.start.linkTo(gridConstraint.start, margin = 20.dp)
        constrainScope.end.linkTo(gridConstraint.end, margin = 20.dp)
        // fillToConstraints stretches the grid across the space between the links instead of
        // keeping its own content size.
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.fillToConstraints
    }
}
