/*
 * Immutable snapshot of the registration screen, holding field values, per-field errors and the
 * results of network requests.
 */
package com.teldenor.kls.ui.register

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import retrofit2.Response

data class RegisterUIState(
    val registerResource: Resource<Response<Unit>, ApiError>? = null,
    val verificationResource: Resource<Response<Unit>, ApiError>? = null,
    val email: String = "",
    val password: String = "",
    val name: String = "",
    val formErrors: SignUpFormErrors = SignUpFormErrors()
)
