/*
 * Click handler for the preview's thin button; invoking it does nothing.
 */
package com.teldenor.kls.ui.components

internal object ThinButtonPreviewClick : () -> Unit {
    override fun invoke() {
    }
}
