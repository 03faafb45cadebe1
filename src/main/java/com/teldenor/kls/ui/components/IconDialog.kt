/*
 * Shows a modal dialog that stacks an optional icon, title and subtitle above one confirm button,
 * plus a design preview of it. Nothing is drawn unless dialogOpen is true, so the caller owns that
 * flag and must clear it, usually inside onConfirm. Each null part is skipped together with the
 * spacer that follows it.
 */
package com.teldenor.kls.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme

/**
 * The default buttonText is read from the string resources during composition, so callers only
 * pass it to replace that label.
 */
@Composable
fun IconDialog(
    dialogOpen: Boolean,
    title: String?,
    subtitle: String?,
    @DrawableRes iconResource: Int?,
    onConfirm: () -> Unit,
    buttonText: String = stringResource(id = R.string.ok)
) {
    if (dialogOpen) {
        // The empty onDismissRequest means back presses and taps outside do not close the dialog;
        // only the button's onConfirm lets the caller close it.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Turning off the platform default width lets fillMaxWidth(0.85f) make the surface 85%
            // of the width the dialog window allows.
            Surface(
                Modifier.fillMaxWidth(0.85f),
                shape = RoundedCornerShape(20.dp),
            ) {
                Column(modifier = Modifier.padding(top = 30.dp, bottom = 30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    if (iconResource != null) {
                        Image(
                            painter = painterResource(iconResource),
                            contentDescription = null
                        )
                        // The spacer sits inside the null check, so a missing icon leaves no gap
                        // above the title.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    if (title != null) {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.headlineSmall.copy(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 18.sp,
                                lineHeight = 21.sp
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 25.dp, end = 25.dp)
                        )
                        // This gap exists only when a title is shown, so a subtitle alone starts
                        // right below the icon's spacer.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 14.sp,
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 25.dp, end = 25.dp)
                        )

                    }
                    // The 30 dp gap above the button is always added, even when all three optional
                    // parts are null.
                    Spacer(modifier = Modifier.height(30.dp))
                    KlsButton(
                        text = buttonText,
                        onClick = {
                            onConfirm()
                        },
                        modifier = Modifier.width(201.dp)
                    )
                }
            }
        }
    }
}


/**
 * The preview passes no icon, so it shows only the title, the subtitle and the default button
 * label.
 */
@Preview
@Composable
fun PreviewDialog() {
    KlsTheme {
        IconDialog(
            dialogOpen = true,
            title = "message sent",
            subtitle = "your message has been sent.",
            iconResource = null,
            onConfirm = {}
        )
    }
}
