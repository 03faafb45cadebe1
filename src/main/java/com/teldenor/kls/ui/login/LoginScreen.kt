/*
 * Renders a login form that keeps its email, password and their error messages in saveable local
 * state. On a button press it checks both fields and passes them to the view model only when both
 * checks return no error. The screen follows the view model's uiState. A successful login with a
 * verified user navigates to home. A userNotVerified flag shows a short toast and is then cleared
 * through the view model. A loading status draws a centered spinner over the form. Two text links
 * open the forgot-password and register routes.
 */
package com.teldenor.kls.ui.login

import android.widget.Toast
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import androidx.navigation.NavHostController
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.R
import com.teldenor.kls.navigateToTopLevel
import com.teldenor.kls.ui.components.InputTextField
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.ui.components.PasswordTextField
import com.teldenor.kls.util.emailError
import com.teldenor.kls.util.requiredFieldCheck

@Composable
fun LoginScreen(
    navController: NavHostController,
    innerPadding: PaddingValues,
    model: LoginViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each uiState emission, and state.value is read in
    // several places below, so each read sees the latest emission.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    // The controller can be null, so the button handler hides the keyboard through a safe call and
    // does nothing when none is available.
    val fm = LocalSoftwareKeyboardController.current
    // The Box holds the scrolling Column and the spinner added at the end, so the spinner can sit
    // centered over the form instead of scrolling with it.
    Box(
        Modifier
            .navigationBarsPadding()
            .fillMaxSize()
    , contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // rememberSaveable keeps the typed values across configuration changes such as
            // rotation, so the fields are not cleared when the activity is recreated.
            var email by rememberSaveable {
                mutableStateOf("")
            }
            var password by rememberSaveable {
                mutableStateOf("")
            }
            // A null value means no error. The errors are only recomputed when the login button is
            // pressed, so a message stays under its field while the user edits it, until the next
            // press.
            var emailError by rememberSaveable {
                mutableStateOf<String?>(null)
            }
            var passwordError by rememberSaveable {
                mutableStateOf<String?>(null)
            }
            Spacer(modifier = Modifier.height(154.dp))
            Text(
                text = stringResource(id = R.string.login),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge
            )
            Spacer(modifier = Modifier.height(35.dp))

            // ImeAction.Next on the email field and ImeAction.Done on the password field set the
            // keyboard action keys for the two fields.
            InputTextField(
                modifier = Modifier.fillMaxWidth(),
                value = email,
                onValueChange = {
                    email = it
                },
                label = stringResource(R.string.email),
                placeholderValue = stringResource(R.string.email).uppercase(),
                errorMessage = emailError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )
            Spacer(modifier = Modifier.height(10.dp))

            PasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChange = {
                    password = it
                },
                label = stringResource(R.string.password),
                placeholderValue = stringResource(R.string.password).uppercase(),
                errorMessage = passwordError,
                imeAction = ImeAction.Done
            )
            Spacer(modifier = Modifier.height(25.dp))
            ClickableText(
                text = AnnotatedString(stringResource(R.string.forgotPassword)),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    textDecoration = TextDecoration.Underline,
                ),
                onClick = {
                    navController.navigate("forgot_password")
                }
            )
            Spacer(modifier = Modifier.height(50.dp))
            // Both checks run before the combined test, so both fields get their messages from one
            // press. For example, if the password check returns a message and the email check
            // returns null, only the password field shows an error and model.login is not called.
            KlsButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login),
                onClick = {
                    fm?.hide()
                    emailError = emailError(context, email)
                    passwordError = requiredFieldCheck(context, password)
                    if (emailError == null && passwordError == null)
                        model.login(email, password)
                }
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(R.string.dontHaveAccount),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
            )
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.signUpForFree)),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center
                ),
                onClick = {
                    navController.navigate("register")
                }
            )
            // Navigation needs all three conditions: status SUCCESS, a non-null user and
            // isVerified true. A successful login with an unverified user leaves the screen in
            // place.
            if (state.value.loginResource?.status == Status.SUCCESS) {
                val user = state.value.loginResource?.data?.user
                if (user != null && user.isVerified) {
                    // Keying the effect on user means navigation starts once for each distinct
                    // user value, not on every recomposition while the success state stays the
                    // same.
                    LaunchedEffect(user) {
                        navController.navigateToTopLevel("home")
                    }
                }
            }
            // The effect restarts each time the flag changes. When the flag becomes true, the
            // toast is shown and resetVerificationFlag is called, which returns the flag to false
            // so that a later true starts the effect again. context.getString is used because
            // stringResource can only be called from composable code, not inside this coroutine.
            LaunchedEffect(state.value.userNotVerified) {
                if (state.value.userNotVerified) {
                    Toast.makeText(context, context.getString(R.string.emailNotVerified), Toast.LENGTH_SHORT).show()
                    model.resetVerificationFlag()
                }
            }
        }
        // The spinner is placed outside the Column and aligned in the Box. The form stays composed
        // beneath it while the status is LOADING.
        if (state.value.loginResource?.status == Status.LOADING) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
