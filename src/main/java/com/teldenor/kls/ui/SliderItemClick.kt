/*
 * Binds a page number to onItemClick, giving each slider item its own no-argument click handler.
 */
package com.teldenor.kls.ui

internal class SliderItemClick(
    private val onItemClick: (Int) -> Unit,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        onItemClick(page)
    }

}
