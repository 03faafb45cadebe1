package com.teldenor.kls.ui.components

import eu.wewox.lazytable.LazyTableItem

class MyLazyTableMyLazyTableClosure1x3(private val columns: Int) {
    operator fun invoke(i: Int): LazyTableItem {
        return LazyTableItem(i % columns, 0)
    }
}
