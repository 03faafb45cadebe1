/*
 * Places header item i at column i % columns, in row 0.
 */
package com.teldenor.kls.ui.components

import eu.wewox.lazytable.LazyTableItem

class LazyTableHeaderLayout(private val columns: Int) {
    operator fun invoke(i: Int): LazyTableItem {
        return LazyTableItem(i % columns, 0)
    }
}
