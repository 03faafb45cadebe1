/*
 * One shared instance serves any item type, since it ignores its argument.
 */
package com.teldenor.kls.ui.players

/** Default per-item function that always returns null. */
object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
