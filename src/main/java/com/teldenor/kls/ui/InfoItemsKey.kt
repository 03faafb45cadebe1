/*
 * Turns an item-based key function into the index-based form by looking the item up in items.
 */
package com.teldenor.kls.ui

class InfoItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
