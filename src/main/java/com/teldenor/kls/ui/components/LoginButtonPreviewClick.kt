package com.teldenor.kls.ui.components

internal object LoginButtonPreviewClick : Function0<Unit> {
    override fun invoke() {
    }
}
