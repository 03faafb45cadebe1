/*
 * Adapts a per-item key function to index lookups by fetching the item first.
 */
package com.teldenor.kls.ui.players

/** Index -> item key function for LazyList. */
class ItemKeyAt<T>(
    val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
