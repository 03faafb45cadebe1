/*
 * Gives every Info the same content type, so lazy list slots can be reused among them.
 */
package com.teldenor.kls.ui

internal object InfoItemContentType : (Info) -> Any? {
    override fun invoke(it: Info): Any = "info_item"
}
