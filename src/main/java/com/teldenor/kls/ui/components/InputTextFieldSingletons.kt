/*
 * Holds one stored composable that stacks an InputTextField and a PasswordTextField in a Column
 * aligned to the top and start, with a 24 dp Spacer between them, all filled with fixed sample
 * values.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R

@JvmField
internal val inputTextFieldsPreview: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each field gets the same argument pattern: a sample text, an empty lambda, a string
        // resource and that same string uppercased, plus a fixed errorMessage.
        InputTextField(Modifier.fillMaxWidth(), "mail@mail.com", {},
            stringResource(R.string.email),
            stringResource(R.string.email).uppercase(),
            errorMessage = "Error it is")
        Spacer(modifier = Modifier.height(24.dp))
        PasswordTextField(Modifier.fillMaxWidth(), "mail@mail.com", {},
            stringResource(R.string.password),
            stringResource(R.string.password).uppercase(),
            errorMessage = "Error it is")
    }
}
