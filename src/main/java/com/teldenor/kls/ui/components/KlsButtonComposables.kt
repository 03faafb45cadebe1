/*
 * Holds a preview lambda that stacks four KlsButton and ThinKlsButton variants on a white
 * background, 24 dp apart, for comparing how they look.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R

object KlsButtonComposables {
    // Preview content showing the button variants stacked in a column
    internal val buttonsPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Full-width button with default styling and the login string as its label; its click
            // handler does nothing.
            KlsButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login),
                onClick = LoginButtonPreviewClick
            )
            Spacer(Modifier.height(24.dp))
            // Fixed 110 dp width with 32 dp of horizontal padding around a short literal label.
            KlsButton(
                modifier = Modifier.width(110.dp),
                text = "Ok",
                horizontalPadding = 32.dp,
                onClick = OkButtonPreviewClick
            )
            Spacer(Modifier.height(24.dp))
            // The thin variant is given a bare Modifier, so no width is set here, unlike the
            // others.
            ThinKlsButton(
                modifier = Modifier,
                text = "I'm thin!",
                onClick = ThinButtonPreviewClick
            )
            Spacer(Modifier.height(24.dp))
            // Outlined style: white fill, primary-coloured text and border, 5 dp corners and no
            // vertical padding; its click is an empty lambda.
            KlsButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cancel),
                color = Color.White,
                textColor = MaterialTheme.colorScheme.primary,
                borderColor = MaterialTheme.colorScheme.primary,
                cornerRadius = 5.dp,
                verticalPadding = 0.dp,
                onClick = {}
            )
        }
    }
}
