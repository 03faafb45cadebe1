/*
 * Returns what key gives for the item at an index; an index outside the list throws.
 */
package com.teldenor.kls.ui.teams

class TeamsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
