/*
 * Click handler for the preview's login button; invoking it does nothing.
 */
package com.teldenor.kls.ui.components

internal object LoginButtonPreviewClick : () -> Unit {
    override fun invoke() {
    }
}
