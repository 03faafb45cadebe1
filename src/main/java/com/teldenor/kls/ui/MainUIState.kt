/*
 * Immutable state emitted by MainViewModel; every field defaults to null, so MainUIState() serves
 * as the initial value.
 */
package com.teldenor.kls.ui

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.AppConfig
import com.teldenor.kls.model.LastRoundResponse
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

data class MainUIState(
    val appConfig: Resource<Data<AppConfig>, ApiError>? = null,
    val selectedLanguage: MyLanguage? = null,
    val redraw: Boolean? = null,
    val lastRoundKls: Resource<Data<LastRoundResponse>, ApiError>? = null,
)
