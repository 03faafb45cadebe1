/*
 * Click action that confirms an ascending sort by name and passes the drawable shown for that
 * choice as its icon.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.R
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.Sort

internal class SortByNameAsc(
    private val onConfirm: (Sort, Order, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm(Sort.Name, Order.ASC, R.drawable.sort_alphabetical)
    }
}
