/*
 * Defines a fixed sort dialog row for ascending creation date whose click does nothing.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.teldenor.kls.R

val sortCreatedAtAscRow: @Composable () -> Unit = {
    SortDialogRow(Modifier, R.string.sortCreatedAtAsc, R.drawable.sort_ascending, {})
}
