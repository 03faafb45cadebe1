/*
 * Shows a modal choice between gallery and camera only while openDialog is true. Tapping either
 * option calls onDismiss and then that option's callback. The caller owns the open flag and must
 * clear it in onDismiss, since nothing here changes it.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.GrayDivider

/**
 * Stateless: whether the dialog is visible depends entirely on openDialog, so a caller that never
 * sets it false keeps the dialog showing.
 */
@Composable
fun PhotoPickDialog(
    openDialog: Boolean,
    onDismiss: () -> Unit,
    cameraSelected: () -> Unit,
    gallerySelected: () -> Unit
)
{
    // When false, nothing is composed and the Dialog leaves composition.
    if(openDialog) {
        // Back press or a tap outside calls only onDismiss, so neither selection callback runs.
        Dialog(onDismissRequest = { onDismiss() }) {
            Surface(shape = RoundedCornerShape(6.dp), color = Color.White) {
                Column() {
                    // Because clickable comes before padding in the modifier chain, the whole
                    // padded row responds to taps, not just the text.
                    Text(
                        text = stringResource(R.string.gallery),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .clickable {
                                // onDismiss runs first, so the caller can close the dialog before
                                // gallerySelected opens the picker.
                                onDismiss()
                                gallerySelected()
                            }
                            .padding(16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The 16dp side insets match the text padding.
                    Divider(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        color = GrayDivider
                    )
                    Text(
                        text = stringResource(R.string.camera),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .clickable {
                                // Same order as the gallery option: dismiss first, then
                                // cameraSelected.
                                onDismiss()
                                cameraSelected()
                            }
                            .padding(16.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
