package com.teldenor.kls

import androidx.compose.runtime.MutableState

class SetNewsDetailsTitle(private val titleDelegate: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newTitle: String) {
        titleDelegate.value = newTitle
    }
}
