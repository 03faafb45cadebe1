/*
 * Turns a per-Match key function into a lookup by index into items; an index outside items throws.
 */
package com.teldenor.kls.ui.scores

import com.teldenor.kls.model.Match

class ScoresItemsKeyProvider(
    private val key: (Match) -> Any?,
    private val items: List<Match>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
