/*
 * Builds the yes/no dialog body as a returned composable lambda rather than drawing it, so it can
 * be passed as a content slot. The arguments are captured now and drawn whenever the lambda runs.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Dialog body: optional title and subtitle above a confirm/dismiss button row.
internal fun YesNoDialogContent(
    title: String?,
    subtitle: String?,
    positiveButtonText: String?,
    onConfirm: () -> Unit,
    negativeButtonText: String?,
    onDismiss: () -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(top = 30.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title drops both the text and its 10 dp spacer, so the subtitle then starts right
        // at the top padding.
        if (title != null) {
            Text(
                modifier = Modifier.padding(start = 50.dp, end = 50.dp),
                text = title,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(10.dp))
        }

        // The subtitle has no spacer of its own. The 30 dp spacer below always separates the texts
        // from the buttons, and it is all that stays above them when both texts are null.
        if (subtitle != null) {
            Text(
                modifier = Modifier.padding(start = 21.dp, end = 21.dp),
                text = subtitle,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                ),
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(30.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // orEmpty turns a null label into an empty one, so both buttons are always drawn, even
            // without text; both are 110 dp wide and 32 dp high.
            KlsButton(
                modifier = Modifier.width(110.dp),
                text = positiveButtonText.orEmpty(),
                height = 32.dp,
                onClick = { onConfirm() },
            )
            Spacer(modifier = Modifier.width(15.dp))
            // Only this button sets its colours, filled primary with onPrimary text; the confirm
            // button keeps KlsButton's defaults.
            KlsButton(
                modifier = Modifier.width(110.dp),
                text = negativeButtonText.orEmpty(),
                textColor = MaterialTheme.colorScheme.onPrimary,
                color = MaterialTheme.colorScheme.primary,
                height = 32.dp,
                onClick = { onDismiss() },
            )
        }
    }
}
