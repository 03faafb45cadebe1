/*
 * Renders a registration form whose field values and error messages come from the view model's
 * uiState, and sends each edit back through the model's update methods. The submit button hides
 * the keyboard, then validates the form with the current Context and starts registration only when
 * no request is already loading. The status of the registration resource then decides what
 * overlays the form: a centered spinner while loading, and a success dialog whose confirm button
 * pops back to the previous screen. A link below the button navigates to the "login" route.
 */
package com.teldenor.kls.ui.register

import android.content.Context
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.R
import com.teldenor.kls.ui.components.IconDialog
import com.teldenor.kls.ui.components.InputTextField
import com.teldenor.kls.ui.components.KlsButton
import com.teldenor.kls.ui.components.PasswordTextField

@Composable
fun RegisterScreen(
	navController: NavController,
	innerPadding: PaddingValues,
	model: RegisterViewModel = hiltViewModel()
) {
	// collectAsState recomposes the screen on each new uiState. Because state is a delegated
	// property, the click lambda below reads the latest value when it runs, not the value from
	// when it was built.
	val state by model.uiState.collectAsState()
	// Only used as the argument to validateForm in the submit handler.
	val context = LocalContext.current
	val keyboardController = LocalSoftwareKeyboardController.current

	// Box stacks its children in order, so the dialog and spinner declared after the Column are
	// drawn over the form.
	Box(
		Modifier
			.navigationBarsPadding()
			.fillMaxSize(),
		contentAlignment = Alignment.TopStart
	) {
		// Scrolling keeps the fixed 154dp top gap, the fields and the links reachable on short
		// screens or when the keyboard takes up space.
		Column(
			modifier = Modifier
				.verticalScroll(rememberScrollState())
				.padding(24.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Spacer(modifier = Modifier.height(154.dp))

			Text(
				text = stringResource(id = R.string.register),
				modifier = Modifier.fillMaxWidth(),
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.headlineLarge,
				color = MaterialTheme.colorScheme.primary
			)

			Spacer(modifier = Modifier.height(35.dp))

			// The error text comes from state.formErrors.name, so the field shows whatever the
			// last validateForm call set. Words capitalization and ImeAction.Next suit a full-name
			// entry that moves on to the email field.
			InputTextField(
				modifier = Modifier.fillMaxWidth(),
				value = state.name,
				onValueChange = { model.updateName(it) },
				label = stringResource(id = R.string.firstLastName),
				placeholderValue = stringResource(id = R.string.firstLastName).uppercase(),
				errorMessage = state.formErrors.name,
				keyboardOptions = KeyboardOptions(
					capitalization = KeyboardCapitalization.Words,
					keyboardType = KeyboardType.Text,
					imeAction = ImeAction.Next
				)
			)

			Spacer(modifier = Modifier.height(10.dp))

			InputTextField(
				modifier = Modifier.fillMaxWidth(),
				value = state.email,
				onValueChange = { model.updateEmail(it) },
				label = stringResource(id = R.string.email),
				placeholderValue = stringResource(id = R.string.email).uppercase(),
				errorMessage = state.formErrors.email,
				keyboardOptions = KeyboardOptions(
					keyboardType = KeyboardType.Email,
					imeAction = ImeAction.Next
				)
			)

			Spacer(modifier = Modifier.height(10.dp))

			// Done on the last field ends keyboard entry, while submitting still goes through the
			// button below.
			PasswordTextField(
				modifier = Modifier.fillMaxWidth(),
				value = state.password,
				onValueChange = { model.updatePassword(it) },
				label = stringResource(id = R.string.password),
				placeholderValue = stringResource(id = R.string.password).uppercase(),
				errorMessage = state.formErrors.password,
				imeAction = ImeAction.Done
			)

			Spacer(modifier = Modifier.height(50.dp))

			KlsButton(
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(id = R.string.registerNow),
				onClick = {
					keyboardController?.hide()
					if (state.registerResource?.status != Status.LOADING && model.validateForm(context)) model.register()
				}
			)

			Spacer(modifier = Modifier.height(30.dp))

			Text(
				text = stringResource(id = R.string.haveAnAccount),
				modifier = Modifier.fillMaxWidth(),
				style = MaterialTheme.typography.bodyMedium.copy(
					color = MaterialTheme.colorScheme.primary,
					fontSize = 15.sp,
					textAlign = TextAlign.Center
				)
			)

			// The offset that ClickableText passes to onClick is ignored, so a tap anywhere on the
			// text navigates to "login".
			ClickableText(
				text = AnnotatedString(stringResource(id = R.string.loginHere)),
				modifier = Modifier.fillMaxWidth(),
				style = MaterialTheme.typography.bodyLarge.copy(
					color = MaterialTheme.colorScheme.primary,
					fontSize = 15.sp,
					textAlign = TextAlign.Center,
					textDecoration = TextDecoration.Underline,
				),
				onClick = { navController.navigate("login") }
			)
		}

		// The dialog stays open for as long as the status is SUCCESS. Confirming pops the back
		// stack instead of opening the login route.
		IconDialog(
			dialogOpen = state.registerResource?.status == Status.SUCCESS,
			title = stringResource(id = R.string.registerSuccessTitle),
			subtitle = stringResource(id = R.string.registerSuccessSubtitle),
			iconResource = R.drawable.ic_mailbox,
			onConfirm = { navController.popBackStack() },
			buttonText = stringResource(id = R.string.Continue)
		)

		// The spinner sits centered in the Box over the form while the request is loading. The
		// fields stay on screen beneath it.
		if (state.registerResource?.status == Status.LOADING) {
			CircularProgressIndicator(
				modifier = Modifier.align(Alignment.Center)
			)
		}
	}
}
