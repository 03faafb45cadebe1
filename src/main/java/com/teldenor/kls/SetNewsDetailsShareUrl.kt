/*
 * Writes each URL it gets, null included, into shareUrlState, as a plain (String?) -> Unit.
 */
package com.teldenor.kls

import androidx.compose.runtime.MutableState

class SetNewsDetailsShareUrl(
    private val shareUrlState: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(newUrl: String?) {
        shareUrlState.value = newUrl
    }
}
