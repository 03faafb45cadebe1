package com.teldenor.kls.ui.team

import androidx.constraintlayout.compose.ConstrainScope

internal object TeamTabTeamTabClosure1x3 : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
