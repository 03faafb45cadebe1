/*
 * Factory that returns a new Compose state holding an empty search query on each call.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val SearchQueryState: () -> MutableState<String> = {
    mutableStateOf("")
}
