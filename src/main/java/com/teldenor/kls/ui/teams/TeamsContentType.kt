/*
 * Returns contentType of the item at an index; an index outside the list throws.
 */
package com.teldenor.kls.ui.teams

class TeamsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
