package com.teldenor.kls.ui.components

internal class YesNoDialogYesNoDialogClosure1x1x1x3x1x1(
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
