/*
 * Shows a modal yes/no confirmation only while the caller's flag is true, wrapping the content
 * built by YesNoDialogContent in a rounded surface. The caller owns the open state and must clear
 * it from its callbacks, because nothing here changes it.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme

/**
 * The button labels default to the localized yes and cancel strings, which are resolved during
 * composition.
 */
@Composable
fun YesNoDialog(
    dialogOpen: Boolean,
    title: String,
    subtitle: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    positiveButtonText: String = stringResource(R.string.yes),
    negativeButtonText: String = stringResource(R.string.cancel)
) {
    // When the flag is false, nothing is composed, so the dialog disappears on the next
    // recomposition.
    if (dialogOpen) {
        // A back press or an outside tap calls the same onDismiss that the content receives.
        // Turning off the platform default width lets the surface set its own width.
        Dialog(
            onDismissRequest = onDismiss, properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The surface takes 85% of the width the dialog window allows.
            Surface(
                modifier = Modifier.fillMaxWidth(0.85f),
                shape = RoundedCornerShape(20.dp),
                content = YesNoDialogContent(
                    title = title,
                    subtitle = subtitle,
                    positiveButtonText = positiveButtonText,
                    onConfirm = onConfirm,
                    negativeButtonText = negativeButtonText,
                    onDismiss = onDismiss
                )
            )

        }
    }
}

@Preview
@Composable
fun PreviewYesNoDialog() {
    // The preview renders a preset content lambda instead of calling YesNoDialog, so it needs no
    // open flag or callbacks.
    KlsTheme(content = YesNoDialogComposables.deleteAccountDialogPreview)
}
