package com.teldenor.kls.ui.calendar

/**
 * Default item key: no key.
 */
object UpcomingMatchDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
