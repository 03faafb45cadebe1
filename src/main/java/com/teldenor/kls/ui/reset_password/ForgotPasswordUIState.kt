/*
 * Screen state holding the latest forgot-password request resource; null means no request yet.
 */
package com.teldenor.kls.ui.reset_password

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import retrofit2.Response

data class ForgotPasswordUIState(
    val forgotPasswordResource: Resource<Response<Unit>, ApiError>? = null
)
