package com.teldenor.kls

import androidx.compose.runtime.MutableState

internal class KlsActivityContentClosure1x5x1x22x1x1(
    private val titleDelegate: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(title: String) {
        titleDelegate.value = title
    }
}
