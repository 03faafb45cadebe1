/*
 * Pins the item to the parent's top, start and end; without a bottom link, its height wraps its
 * content.
 */
package com.teldenor.kls.ui.team

import androidx.constraintlayout.compose.ConstrainScope

internal object TeamTabTopConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
