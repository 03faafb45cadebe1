/*
 * Checks login and registration form fields and returns a localized error message, or null when
 * the value passes.
 */
package com.teldenor.kls.util

import android.content.Context
import android.util.Patterns
import com.teldenor.kls.R
import java.util.regex.Pattern

fun String.isEmailValid(): Boolean = isValid(Patterns.EMAIL_ADDRESS)
/**
 * Requires at least one lowercase and one uppercase letter and six or more characters: "Abcdef"
 * passes, while "abcdef" and "Abcde" fail.
 */
fun String.isPasswordValid(): Boolean = isValid("^(?=.*[a-z])(?=.*[A-Z]).{6,}$".toPattern())
private fun String.isValid(pattern: Pattern): Boolean = pattern.matcher(this).matches()

/**
 * An empty email gets the specific enterEmail message; a non-empty one is then matched against the
 * platform email pattern.
 */
fun emailError(context: Context, email: String): String? {
    return requiredFieldCheck(context, email, R.string.enterEmail)
        ?: if (!email.isEmailValid()) context.getString(R.string.invalidEmail) else null
}

fun passwordError(context: Context, password: String): String? {
    return requiredFieldCheck(context, password)
        ?: if (!password.isPasswordValid()) context.getString(R.string.invalidPassword) else null
}

/**
 * Checks run in order, so an empty confirmation reports requiredField, and a mismatch is reported
 * before weakness.
 */
fun passwordConfirmationError(context: Context, password: String, passwordConfirmation: String): String? {
    return when {
        passwordConfirmation.isEmpty() -> context.getString(R.string.requiredField)
        password != passwordConfirmation -> context.getString(R.string.passwordsMustMatch)
        !passwordConfirmation.isPasswordValid() -> context.getString(R.string.invalidPassword)
        else -> null
    }
}

/**
 * Without stringId, the generic requiredField message is used.
 */
fun requiredFieldCheck(context: Context, value: String, stringId: Int? = null): String? {
    return if (value.isEmpty()) context.getString(stringId ?: R.string.requiredField) else null
}
