package com.teldenor.kls.ui.calendar

/**
 * Default item key: no key.
 */
object CalendarScreenCalendarScreenInvokeInlinedItemsDefaultClosure1x3x1x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
