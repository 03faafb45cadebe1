/*
 * Shows a change-password form with three password fields, a save button and a cancel button,
 * backed by ChangePasswordViewModel. Each field's text and error message live in saveable Compose
 * state. Pressing save runs isUiValid, which writes every field's error back through setter
 * callbacks and returns true only when all errors are null; only then is model.changePassword
 * called. The view model's uiState is collected, and when its changePasswordResource reports
 * SUCCESS a one-shot effect calls onSuccess and then model.clearValues. Cancel only calls
 * onDismiss.
 */
package com.teldenor.kls.ui.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.ui.components.PasswordTextField
import com.teldenor.kls.util.passwordConfirmationError
import com.teldenor.kls.util.passwordError
import com.teldenor.kls.util.requiredFieldCheck

@Composable
fun ChangePassword(onDismiss: () -> Unit, onSuccess: () -> Unit, model: ChangePasswordViewModel = hiltViewModel()) {
    // Collecting as State makes this composable recompose on every new ui state, which is how the
    // success check at the bottom sees the result of changePassword.
    val uiState = model.uiState.collectAsState()
    // The context is read here because isUiValid runs inside the click lambda, outside
    // composition, where LocalContext cannot be read; the validators receive it as an argument.
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        var oldPassword by rememberSaveable(init = InitialOldPassword)
        // The State object itself is kept, not just its delegated value, so it can be handed to
        // the error setter on save; the delegate below is only used for rendering.
        val oldPasswordErrorState = rememberSaveable(init = InitialOldPasswordError)
        val oldPasswordError by oldPasswordErrorState
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(),
            value = oldPassword,
            onValueChange = { oldPassword = it },
            label = stringResource(id = R.string.oldPassword),
            placeholderValue = stringResource(id = R.string.oldPassword).uppercase(),
            errorMessage = oldPasswordError,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(10.dp))
        var newPassword by rememberSaveable(init = InitialNewPassword)
        // As with the old password, the error State is kept whole so save can write into it.
        val newPasswordErrorState = rememberSaveable(init = InitialNewPasswordError)
        val newPasswordError by newPasswordErrorState
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(),
            value = newPassword,
            onValueChange = { newPassword = it },
            label = stringResource(id = R.string.newPassword),
            placeholderValue = stringResource(id = R.string.newPassword).uppercase(),
            errorMessage = newPasswordError,
            imeAction = ImeAction.Next
        )
        Spacer(modifier = Modifier.height(10.dp))
        var passwordConfirmation by rememberSaveable(init = InitialPasswordConfirmation)
        // Same pattern for the confirmation field, whose error depends on both new-password
        // inputs.
        val passwordConfirmationErrorState =
            rememberSaveable(init = InitialPasswordConfirmationError)
        val passwordConfirmationError by passwordConfirmationErrorState
        PasswordTextField(
            modifier = Modifier.fillMaxWidth(),
            value = passwordConfirmation,
            onValueChange = { passwordConfirmation = it },
            label = stringResource(id = R.string.confirmPassword),
            placeholderValue = stringResource(id = R.string.confirmPassword).uppercase(),
            errorMessage = passwordConfirmationError,
            imeAction = ImeAction.Done
        )
        Spacer(modifier = Modifier.height(30.dp))
        KlsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.save),
            cornerRadius = 5.dp,
        ) {
            // Only submit once every field passes local validation
            if (isUiValid(
                    context,
                    oldPassword,
                    newPassword,
                    passwordConfirmation,
                    setOldPasswordError = SetOldPasswordError(oldPasswordErrorState),
                    setNewPasswordError = SetNewPasswordError(newPasswordErrorState),
                    setPasswordConfirmationError = SetPasswordConfirmationError(passwordConfirmationErrorState)
                )
            ) {
                // The result is not returned here; it arrives later through uiState and is handled
                // by the success branch below.
                model.changePassword(oldPassword, newPassword, passwordConfirmation)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        KlsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.cancel),
            color = Color.White,
            textColor = MaterialTheme.colorScheme.primary,
            borderColor = MaterialTheme.colorScheme.primary,
            cornerRadius = 5.dp,
            shadow = 0.dp
        ) {
            // Cancel leaves the view model and the entered field values untouched.
            onDismiss()
        }
        Spacer(modifier = Modifier.height(20.dp))

        // A null resource means no request has produced a result yet; statuses other than SUCCESS
        // render nothing here.
        uiState.value.changePasswordResource?.let {
            if (it.status == Status.SUCCESS) {
                // Keying on the constant true starts the effect once when this branch enters
                // composition, and later recompositions do not restart it while the status stays
                // SUCCESS.
                LaunchedEffect(true) {
                    onSuccess()
                    model.clearValues()
                }
            }
        }
    }
}

/**
 * Runs all three checks on every call instead of stopping at the first failure, so every field
 * shows its current error at once. A null from a check means valid, and that null is still passed
 * to the setter, which clears any error shown earlier. Example: empty old password with a
 * matching, acceptable new password and confirmation sets the old-password error, sets null for
 * the other two fields, and returns false.
 */
fun isUiValid(
    context: Context,
    oldPassword: String,
    newPassword: String,
    passwordConfirmation: String,
    setOldPasswordError: (String?) -> Unit,
    setNewPasswordError: (String?) -> Unit,
    setPasswordConfirmationError: (String?) -> Unit
): Boolean {
    val oldPasswordError = requiredFieldCheck(context, oldPassword)
    setOldPasswordError(oldPasswordError)
    val newPasswordError = passwordError(context, newPassword)
    setNewPasswordError(newPasswordError)
    // The confirmation is compared with newPassword. After the new field is edited, this error
    // stays as shown until save is pressed again.
    val passwordConfirmationError = passwordConfirmationError(context, newPassword, passwordConfirmation)
    setPasswordConfirmationError(passwordConfirmationError)

    // True only when all three checks returned null, which is the sole condition under which save
    // submits.
    return oldPasswordError == null && newPasswordError == null && passwordConfirmationError == null
}
