/*
 * Click handler for the preview's Ok button; invoking it does nothing.
 */
package com.teldenor.kls.ui.components

internal object OkButtonPreviewClick : () -> Unit {
    override fun invoke() {
    }
}
