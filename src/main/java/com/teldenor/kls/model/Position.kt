/*
 * Maps each playing position to the string resource used to display it.
 */
package com.teldenor.kls.model

import com.teldenor.kls.R

enum class Position constructor(
    val resId: Int
) {
    playmaker(R.string.pointGuard),
    wing(R.string.smallForward),
    center(R.string.center),
    guard(R.string.shooingGuard),
    power_forward(R.string.powerForward)
}
