/*
 * Makes the constrained item cover the given reference exactly: all four edges are linked without
 * margins and both dimensions fill the constraints; TeamDetailsConstraints is the inset variant of
 * the same layout.
 */
package com.teldenor.kls.ui.team

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TeamSurfaceConstraints(
    private val surfaceConstraint: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(surfaceConstraint.top)
            bottom.linkTo(surfaceConstraint.bottom)
            start.linkTo(surfaceConstraint.start)
            end.linkTo(surfaceConstraint.end)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
