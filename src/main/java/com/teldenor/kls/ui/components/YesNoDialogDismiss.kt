/*
 * Wraps onDismiss as a callback that forwards each call to it.
 */
package com.teldenor.kls.ui.components

internal class YesNoDialogDismiss(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
