/*
 * Click action that confirms an ascending sort by creation time and passes the ascending drawable
 * as its icon.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.R
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.Sort

internal class SortByCreatedAsc(
    private val onConfirm: (Sort, Order, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm(Sort.CreatedAt, Order.ASC, R.drawable.sort_ascending)
    }
}
