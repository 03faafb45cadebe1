package com.teldenor.kls.ui.calendar

/**
 * Maps an item index to the key of the item at that index.
 */
class CalendarScreenCalendarScreenInvokeInlinedItemsDefaultClosure1x3x1x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
