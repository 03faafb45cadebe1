/*
 * Holds error messages for each sign-up field; null means the field has no error.
 */
package com.teldenor.kls.ui.register

data class SignUpFormErrors(
    val name: String? = null,
    val email: String? = null,
    val password: String? = null
)
