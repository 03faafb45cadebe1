/*
 * Key function that returns null for every item, whatever the item is.
 */
package com.teldenor.kls.ui.teams

object TeamDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
