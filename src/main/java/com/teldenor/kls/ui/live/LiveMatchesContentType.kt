package com.teldenor.kls.ui.live

/**
 * Maps a list index to the content type of the item at that index.
 */
class LiveMatchesContentType(
    val contentType: (item: Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
