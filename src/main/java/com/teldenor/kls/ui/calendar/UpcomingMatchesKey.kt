package com.teldenor.kls.ui.calendar

/**
 * Maps an item index to the key of the item at that index.
 */
class UpcomingMatchesKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
