/*
 * Reusable Jetpack Compose form fields, each drawn as a column with a label, a rounded shadowed
 * input box and an optional error line below. The caller owns the text: the value comes in as a
 * parameter and every edit goes back through onValueChange, so a field only changes when the
 * caller recomposes it with the new value. PasswordTextField adds one piece of local state, a
 * visibility flag. The flag is flipped by tapping the eye icon from PasswordImage, which uses the
 * ripple-free noRippleClickable modifier defined at the end.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme

/**
 * General text input built on BasicTextField with a custom decoration box, so padding, placeholder
 * and border come from this code rather than a Material text field. The default keyboard
 * capitalizes sentences and shows a Next action, so the IME can move on to the following field. A
 * caller can pass maxLines above 1 together with singleLine = false to get a multi-line box.
 */
@Composable
fun InputTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (value: String) -> Unit,
    placeholderValue: String,
    label: String,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The shadow is applied before the background and uses the same 10dp rounded shape as the
        // border, so it follows the rounded outline. The border turns to the error color whenever
        // errorMessage is non-null, even if it is an empty string.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 4.dp, shape = RoundedCornerShape(10.dp))
                .background(color = MaterialTheme.colorScheme.onPrimary)
                .border(
                    width = 1.dp,
                    color = if (errorMessage != null) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    shape = RoundedCornerShape(10.dp)
                ),
            textStyle = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 13.dp, end = 20.dp, bottom = 13.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder appears only while value is empty and shares the inner
                    // text's TopStart position. It disappears as soon as the first character is
                    // typed.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholderValue,
                            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary)
                        )
                    }
                    innerTextField()
                }
            }
        )
        // The message line is shown only for a non-empty string. For example, errorMessage = ""
        // gives a red border but no text line and no extra 3dp gap.
        if (!errorMessage.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Password variant with the same layout and error rules. It fixes a password keyboard with
 * autocorrect off and defaults the IME action to Done, so it fits as the last field of a form.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (value: String) -> Unit,
    placeholderValue: String,
    label: String,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    errorMessage: String? = null,
    imeAction: ImeAction = ImeAction.Done
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Kept with remember, so the show/hide choice survives recomposition but starts hidden
        // again whenever this field leaves and re-enters composition.
        var isPasswordVisible by remember { mutableStateOf(false) }
        // While hidden, PasswordVisualTransformation masks each character on screen only. The
        // value passed to onValueChange is always the real text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 4.dp, shape = RoundedCornerShape(10.dp))
                .background(color = MaterialTheme.colorScheme.onPrimary)
                .border(
                    width = 1.dp,
                    color = if (errorMessage != null) {
                        MaterialTheme.colorScheme.error
                    } else {
                        MaterialTheme.colorScheme.primary
                    },
                    shape = RoundedCornerShape(10.dp)
                ),
            textStyle = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = imeAction
            ),
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = if (isPasswordVisible) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 13.dp, end = 20.dp, bottom = 13.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (value.isEmpty()) {
                        Text(
                            text = placeholderValue,
                            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.primary)
                        )
                    }
                    // The eye icon sits at the right edge, vertically centred, inside the padded
                    // box. Its click lambda is remembered once, so the same instance is reused on
                    // each recomposition; it still flips the current flag because it reads and
                    // writes the delegated state.
                    PasswordImage(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        passwordShown = isPasswordVisible,
                        onPasswordImageClicked = remember { { isPasswordVisible = !isPasswordVisible } }
                    )
                    innerTextField()
                }
            }
        )
        if (!errorMessage.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Design-time preview on a TV 720p device that renders a themed button, not the fields from this
 * file.
 */
@Preview(device = Devices.TV_720p)
@Composable
fun Preview() {
    KlsTheme {
        Button(onClick = {}) {
            Text("Preview")
        }
    }
}

/**
 * Eye icon for the password toggle: ic_eye_on is shown while the password is visible, ic_eye_off
 * while it is masked. It is 24dp wide with its height taken from the drawable, and it has no
 * content description.
 */
@Composable
fun PasswordImage(
    modifier: Modifier,
    passwordShown: Boolean,
    onPasswordImageClicked: () -> Unit
) {
    Image(
        painter = if (passwordShown) {
            painterResource(id = R.drawable.ic_eye_on)
        } else {
            painterResource(id = R.drawable.ic_eye_off)
        },
        contentDescription = null,
        modifier = modifier
            .width(24.dp)
            .wrapContentHeight()
            .noRippleClickable { onPasswordImageClicked() }
    )
}


/**
 * clickable modifier without ripple effect on click
 */
inline fun Modifier.noRippleClickable(crossinline onClick: () -> Unit): Modifier = composed {
    // composed is used so remember can run per call site, giving each element its own interaction
    // source. Passing indication = null removes the ripple while keeping the normal click
    // handling. onClick is crossinline because it is invoked inside the clickable lambda rather
    // than directly.
    clickable(indication = null,
        interactionSource = remember { MutableInteractionSource() }) {
        onClick()
    }
}
