/*
 * Shows a form for a new password and its confirmation, checks both locally and asks
 * ResetPasswordViewModel to reset the password only when those checks pass. The field values and
 * their error messages live in rememberSaveable state, so they survive configuration changes.
 * isUiValid writes the errors back through setter objects built from that state. The view model's
 * uiState then drives a centered spinner while the reset request is LOADING and a dialog on
 * SUCCESS, whose confirm button moves to the login route. A user who is already logged in is sent
 * to "home" instead.
 */
package com.teldenor.kls.ui.reset_password

import android.content.Context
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.R
import com.teldenor.kls.loggedInState
import com.teldenor.kls.navigateToTopLevel
import com.teldenor.kls.ui.components.IconDialog
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.ui.components.PasswordTextField
import com.teldenor.kls.util.passwordConfirmationError
import com.teldenor.kls.util.passwordError

@Composable
fun ResetPasswordScreen(
    navController: NavHostController,
    innerPadding: PaddingValues,
    model: ResetPasswordViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This check runs during composition, so the redirect is tried on every recomposition for as
    // long as the logged-in value is non-null.
    if (loggedInState().value != null) {
        navigateToTopLevel(navController, "home")
    }

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            var password by rememberSaveable(init = InitialResetPassword)
            // The error state is kept as a State object, not only as a delegated value, so it can
            // be handed to the setter passed to isUiValid inside onClick; the delegated read on
            // the next line shows the message in the field.
            val passwordErrorState = rememberSaveable(init = InitialResetPasswordError)
            val passwordError by passwordErrorState
            var passwordConfirmation by rememberSaveable(init = InitialResetPasswordConfirmation)
            val passwordConfirmationErrorState = rememberSaveable(init = InitialResetPasswordConfirmationError)
            val passwordConfirmationError by passwordConfirmationErrorState

            Spacer(Modifier.height(154.dp))
            Text(
                text = stringResource(R.string.resetPassword),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge,
            )
            Spacer(Modifier.height(40.dp))
            PasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChange = { password = it },
                label = stringResource(R.string.newPassword),
                placeholderValue = stringResource(R.string.newPassword).uppercase(),
                errorMessage = passwordError,
                imeAction = ImeAction.Next,
            )
            Spacer(Modifier.height(10.dp))
            PasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                value = passwordConfirmation,
                onValueChange = { passwordConfirmation = it },
                label = stringResource(R.string.confirmPassword),
                placeholderValue = stringResource(R.string.confirmPassword).uppercase(),
                errorMessage = passwordConfirmationError,
                imeAction = ImeAction.Done,
            )
            Spacer(Modifier.height(50.dp))
            // The click hides the keyboard, then validates. Both error messages are rewritten on
            // every press, and a null clears a stale one. The view model call happens only when
            // both checks return null.
            KlsButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.send),
                onClick = {
                    keyboardController?.hide()
                    val isValid = isUiValid(
                        context = context,
                        password = password,
                        passwordConfirmation = passwordConfirmation,
                        setPasswordError = SetResetPasswordError(passwordErrorState),
                        setPasswordConfirmationError = SetResetPasswordConfirmationError(passwordConfirmationErrorState),
                    )
                    if (isValid) {
                        model.resetPassword(password, passwordConfirmation)
                    }
                }
            )
        }
        // The spinner comes after the Column inside the Box, so it is drawn over the form at the
        // center. Before any request the resource is null, so there is no spinner and the dialog
        // stays closed.
        if (uiState.resetPasswordResource?.status == Status.LOADING) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        // The dialog's open state comes only from the resource status, so it stays visible for as
        // long as the status is SUCCESS, until the confirm navigation leaves the screen.
        IconDialog(
            dialogOpen = uiState.resetPasswordResource?.status == Status.SUCCESS,
            title = stringResource(R.string.passwordChangedTitle),
            subtitle = stringResource(R.string.passwordChangedSubtitle),
            iconResource = R.drawable.ic_check,
            onConfirm = {
                navController.navigate("login", PopUpToLogin)
            }
        )
    }
}

/**
 * Both validators always run and both setters are always called, with no early return, so one
 * press can show messages on both fields at once. For example, if passwordError returns null and
 * passwordConfirmationError returns a message, the first field is cleared, the second shows that
 * message, and the result is false.
 */
fun isUiValid(
    context: Context,
    password: String,
    passwordConfirmation: String,
    setPasswordError: (String?) -> Unit,
    setPasswordConfirmationError: (String?) -> Unit
): Boolean {
    val passwordError = passwordError(context, password)
    setPasswordError(passwordError)
    val passwordConfirmationError = passwordConfirmationError(context, password, passwordConfirmation)
    setPasswordConfirmationError(passwordConfirmationError)
    // The form is valid only when both validators return null.
    val isUiValid = passwordError == null && passwordConfirmationError == null
    return isUiValid
}
