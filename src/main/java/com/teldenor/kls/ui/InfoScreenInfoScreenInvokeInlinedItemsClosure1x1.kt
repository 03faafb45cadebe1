package com.teldenor.kls.ui

class InfoScreenInfoScreenInvokeInlinedItemsClosure1x1(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
