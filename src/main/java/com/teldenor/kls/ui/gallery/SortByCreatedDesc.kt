/*
 * Click action that confirms a descending sort by creation time and passes the descending drawable
 * as its icon.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.R
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.Sort

internal class SortByCreatedDesc(
    private val onConfirm: (Sort, Order, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm(Sort.CreatedAt, Order.DESC, R.drawable.sort_descending)
    }
}
