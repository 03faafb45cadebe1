/*
 * Holds the two standings results for the table screen, each null until it is set.
 */
package com.teldenor.kls.ui.table

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Table
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList

data class TableUIState(
    val tableKls: Resource<DataList<Table>, ApiError>? = null,
    val tableSuperLeague: Resource<DataList<Table>, ApiError>? = null
)
