/*
 * Immutable match-list state; null until LiveViewModel stores its first non-loading result.
 */
package com.teldenor.kls.ui.live

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Match
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList

data class LiveUIState(
    val matches: Resource<DataList<Match>, ApiError>? = null,
)
