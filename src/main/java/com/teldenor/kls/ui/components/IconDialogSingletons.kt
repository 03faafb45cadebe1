/*
 * Holds one stored composable that shows IconDialog with fixed sample arguments: true, two string
 * resources, a mailbox drawable and an empty callback.
 */
package com.teldenor.kls.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teldenor.kls.R

@JvmField
internal val iconDialogPreview: @Composable () -> Unit = {
    IconDialog(
        true,
        stringResource(R.string.passwordChangedTitle),
        stringResource(R.string.emailSentSubtitle),
        R.drawable.ic_mailbox,
        {
        }
    )
}
