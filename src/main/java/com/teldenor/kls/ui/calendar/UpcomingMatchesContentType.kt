package com.teldenor.kls.ui.calendar

/**
 * Maps an item index to the content type of the item at that index.
 */
class UpcomingMatchesContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
