/*
 * Wraps onConfirm as a callback that forwards each call to it.
 */
package com.teldenor.kls.ui.components

internal class YesNoDialogConfirm(
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
