package com.teldenor.kls.ui

internal class CustomSliderCustomSliderClosure1x1x1x1x1(
    private val onItemClick: (Int) -> Unit,
    private val page: Int,
) : () -> Unit {
    override fun invoke() {
        onItemClick(page)
    }

}
