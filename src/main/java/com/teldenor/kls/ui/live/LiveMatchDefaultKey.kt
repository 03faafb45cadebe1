package com.teldenor.kls.ui.live

/**
 * Default per-item function for the live list that always yields null.
 */
object LiveMatchDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
