package com.teldenor.kls

import androidx.compose.runtime.MutableState

internal class SetPartnersTitle(
    private val titleDelegate: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(title: String) {
        titleDelegate.value = title
    }
}
