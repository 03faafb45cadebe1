/*
 * Screen state that pairs each league's player statistics result; null is the default, which the
 * view model holds before its combined flow first emits.
 */
package com.teldenor.kls.ui.stats

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Statistics
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList

data class PlayerStatsUIState(
    val statisticsKls: Resource<DataList<Statistics>, ApiError>? = null,
    val statisticsSuper: Resource<DataList<Statistics>, ApiError>? = null
)
