/*
 * Constraint block for the team details, inset from the given reference by 6 dp at the top and 20
 * dp at each side, and flush at the bottom.
 */
package com.teldenor.kls.ui.team

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TeamDetailsConstraints(
    private val teamDetailsConstraint: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(teamDetailsConstraint.top, 6.dp)
            bottom.linkTo(teamDetailsConstraint.bottom)
            start.linkTo(teamDetailsConstraint.start, 20.dp)
            end.linkTo(teamDetailsConstraint.end, 20.dp)
            // Both dimensions stretch across the area between the links instead of wrapping their
            // content.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
