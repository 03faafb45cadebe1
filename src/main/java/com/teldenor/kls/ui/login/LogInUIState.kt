/*
 * Holds login screen state: the latest login resource and a flag marking an unverified user.
 */
package com.teldenor.kls.ui.login

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.AuthResponse
import com.teldenor.kls.model.base.ApiError

data class LogInUIState(
    var loginResource: Resource<AuthResponse, ApiError>? = null,
    var userNotVerified: Boolean = false
)
