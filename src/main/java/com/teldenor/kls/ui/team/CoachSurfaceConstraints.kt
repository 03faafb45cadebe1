/*
 * Links all four edges of the constrained item to the given reference with no margins and makes
 * both dimensions fill the constraints, so the item takes exactly the reference's bounds;
 * CoachGridConstraints is the inset variant.
 */
package com.teldenor.kls.ui.team

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CoachSurfaceConstraints(
    private val surfaceConstraint: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(surfaceConstraint.top)
        constrainScope.bottom.linkTo(surfaceConstraint.bottom)
        constrainScope.start.linkTo(surfaceConstraint.start)
        constrainScope.end.linkTo(surfaceConstraint.end)
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.fillToConstraints
    }
}
