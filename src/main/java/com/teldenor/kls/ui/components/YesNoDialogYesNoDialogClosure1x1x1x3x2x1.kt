package com.teldenor.kls.ui.components

internal class YesNoDialogYesNoDialogClosure1x1x1x3x2x1(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
