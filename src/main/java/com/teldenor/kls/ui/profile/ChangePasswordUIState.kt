/*
 * Wraps the latest password-change resource for the screen; null while no valid input exists.
 */
package com.teldenor.kls.ui.profile

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import retrofit2.Response

data class ChangePasswordUIState(

    var changePasswordResource: Resource<Response<Unit>, ApiError>? = null,

)
