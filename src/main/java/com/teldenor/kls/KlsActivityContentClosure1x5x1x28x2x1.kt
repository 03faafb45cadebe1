package com.teldenor.kls

import androidx.compose.runtime.MutableState

class KlsActivityContentClosure1x5x1x28x2x1(
    private val shareUrlDelegate: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(newUrl: String?) {
        shareUrlDelegate.value = newUrl
    }
}
