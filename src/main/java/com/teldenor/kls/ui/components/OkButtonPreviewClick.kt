package com.teldenor.kls.ui.components

internal object OkButtonPreviewClick : Function0<Unit> {
    override fun invoke() {
    }
}
