package com.teldenor.kls.ui.components

internal object ThinButtonPreviewClick : Function0<Unit> {
    override fun invoke() {
    }
}
