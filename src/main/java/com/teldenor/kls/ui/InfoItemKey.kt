/*
 * Keys each Info by its icon. Lazy list keys must be unique, so icons in one list must differ.
 */
package com.teldenor.kls.ui

internal object InfoItemKey : (Info) -> Any? {
    override fun invoke(item: Info): Any? = item.icon
}
