/*
 * Holds the reset-password screen state: the request's resource, or null before any request is
 * made.
 */
package com.teldenor.kls.ui.reset_password

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import retrofit2.Response

data class ResetPasswordUIState(
    val resetPasswordResource: Resource<Response<Unit>, ApiError>? = null
)
