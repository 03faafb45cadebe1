/*
 * Gives every Match a null content type, so all rows share one type.
 */
package com.teldenor.kls.ui.scores

import com.teldenor.kls.model.Match

class ScoresItemsNullContentType : (Match) -> Any? {

    override fun invoke(item: Match): Any? {
        return null
    }
}
