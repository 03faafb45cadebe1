package com.teldenor.kls

import androidx.compose.runtime.MutableState

class KlsActivityContentClosure1x5x1x28x1x1(private val titleDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newTitle: String) {
        titleDelegate.value = newTitle
    }
}
