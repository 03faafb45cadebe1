package com.teldenor.kls

import androidx.compose.runtime.MutableState

class SetNewsDetailsShareUrl(
    private val shareUrlDelegate: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(newUrl: String?) {
        shareUrlDelegate.value = newUrl
    }
}
