/*
 * Draws one header cell of the lazy table: the column's label centred over a primary-coloured box
 * that fills the cell.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class LazyTableHeaderCell(private val headers: List<String>, private val headerStyle: TextStyle) {
    @Composable
    operator fun invoke(i: Int) {
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.TopStart
        ) {
            // getOrNull turns an index past the end of headers into an empty label rather than an
            // exception, so a table with more columns than labels still draws.
            Text(
                text = headers.getOrNull(i) ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = headerStyle
            )
        }
    }
}
