/*
 * Lets the user ask for a password-reset email. The user types an address, and the Send button
 * checks it locally with emailError before asking the view model to start the request. The typed
 * text and its error message live in saveable local state, while request progress comes from the
 * view model's uiState. A LOADING status lays a centred spinner over the form, and SUCCESS opens a
 * confirmation dialog. Both the dialog's confirm action and the back-to-login link pop the back
 * stack.
 */
package com.teldenor.kls.ui.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.IconDialog
import com.teldenor.kls.ui.components.InputTextField
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.util.emailError

/**
 * The model parameter defaults to hiltViewModel(), so callers only pass it when they want to
 * supply their own instance.
 */
@Composable
fun ForgotPasswordScreen(
    navController: NavController,
    innerPadding: PaddingValues,
    model: ForgotPasswordViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen whenever uiState emits. The spinner and dialog below
    // read state.value, so they follow every status change.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    // The keyboard controller can be null, which is why the Send handler calls hide through a safe
    // call.
    val keyboard = LocalSoftwareKeyboardController.current

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll keeps the fixed 154 dp top gap, the field and the buttons reachable when
        // the keyboard or a short screen leaves less height than the column needs.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // rememberSaveable keeps the typed address and its error across configuration changes.
            // The error starts as null, so no message appears until Send is first pressed. It is
            // only recomputed on Send, so a shown message stays while the user edits the text.
            val emailState = rememberSaveable { mutableStateOf("") }
            val emailError = rememberSaveable { mutableStateOf<String?>(null) }

            Spacer(modifier = Modifier.height(154.dp))
            Text(
                text = stringResource(R.string.forgotPasswordTitle),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.enterEmailPasswordReset),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(modifier = Modifier.height(20.dp))

            InputTextField(
                modifier = Modifier.fillMaxWidth(),
                value = emailState.value,
                onValueChange = { emailState.value = it },
                label = stringResource(R.string.email),
                placeholderValue = stringResource(R.string.email).uppercase(),
                errorMessage = emailError.value,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                )
            )

            Spacer(modifier = Modifier.height(50.dp))

            // The keyboard is hidden first, then the error is recomputed from the current text. A
            // non-null message is shown under the field and stops the request. A null result
            // clears any earlier message and lets the request go ahead.
            KlsButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.send),
                onClick = {
                    keyboard?.hide()

                    emailError.value = emailError(context, emailState.value)
                    if (emailError.value == null) {
                        // This is only reached when emailError returned null, so the view model
                        // only receives addresses that passed that check.
                        model.forgotPassword(emailState.value)
                    }
                }
            )

            Spacer(modifier = Modifier.height(30.dp))

            ClickableText(
                text = AnnotatedString(stringResource(R.string.backToLogin)),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp
                ),
                onClick = { navController.popBackStack() }
            )
        }


        // These reads come after the Column inside the Box, so the spinner and dialog are drawn
        // above the form. A null resource, before any request is made, matches neither LOADING nor
        // SUCCESS, so nothing is overlaid.
        val forgotPasswordResource = state.value.forgotPasswordResource

        if (forgotPasswordResource?.status == Status.LOADING) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // dialogOpen is worked out on each recomposition from the resource status, with no local
        // flag. The dialog stays open as long as the status is SUCCESS. Confirming leaves the
        // screen by popping the back stack rather than by changing that status.
        IconDialog(
            dialogOpen = state.value.forgotPasswordResource?.status == Status.SUCCESS,
            title = stringResource(R.string.emailSentTitle),
            subtitle = stringResource(R.string.emailSentSubtitle),
            iconResource = R.drawable.ic_mailbox,
            onConfirm = { navController.popBackStack() }

        )


    }
}
