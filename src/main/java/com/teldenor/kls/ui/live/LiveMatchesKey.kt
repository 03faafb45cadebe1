package com.teldenor.kls.ui.live

/**
 * Maps a list index to the key of the item at that index.
 */
class LiveMatchesKey(
    val key: (item: Any?) -> Any,
    val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
