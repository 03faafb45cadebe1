/*
 * Click action that confirms a descending sort by name and passes the reversed alphabetical
 * drawable as its icon.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.R
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.Sort

internal class SortByNameDesc(
    private val onConfirm: (Sort, Order, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm(Sort.Name, Order.DESC, R.drawable.sort_alphabetical_reversed)
    }
}
