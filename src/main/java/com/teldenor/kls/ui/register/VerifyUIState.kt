/*
 * Holds the verify call's result for the screen, which stays null until a verification starts.
 */
package com.teldenor.kls.ui.register

import co.selrovio.retrofit_resource.Resource

import com.teldenor.kls.model.AuthResponse
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

data class VerifyUIState(
    val verifyResource: Resource<Data<AuthResponse>, ApiError>? = null
)
