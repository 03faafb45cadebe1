/*
 * Turns an item-based content type function into the index-based form by looking the item up in
 * items.
 */
package com.teldenor.kls.ui

class InfoItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
