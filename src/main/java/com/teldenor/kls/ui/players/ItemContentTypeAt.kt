/*
 * Adapts a per-item content-type function to index lookups by fetching the item first.
 */
package com.teldenor.kls.ui.players

/** Index -> content type function for LazyList. */
class ItemContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {

    /**
     * The index must lie within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
