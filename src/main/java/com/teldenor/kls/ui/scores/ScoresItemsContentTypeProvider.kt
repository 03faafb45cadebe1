/*
 * Turns a per-Match content-type function into a lookup by index into items; an index outside
 * items throws.
 */
package com.teldenor.kls.ui.scores

import com.teldenor.kls.model.Match

class ScoresItemsContentTypeProvider(
    private val contentType: (Match) -> Any?,
    private val items: List<Match>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
