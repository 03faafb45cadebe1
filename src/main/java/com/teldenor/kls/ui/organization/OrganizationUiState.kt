/*
 * Holds the four organization groups as separate Resource results, each a DataList of
 * OrganizationResponse. Every field defaults to null, so the state can exist before any group has
 * a result, and each group succeeds or fails on its own.
 */
package com.teldenor.kls.ui.organization

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.OrganizationResponse
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList

data class OrganizationUiState(
    val delegates: Resource<DataList<OrganizationResponse>, ApiError>? = null,
    val controllers: Resource<DataList<OrganizationResponse>, ApiError>? = null,
    val referees: Resource<DataList<OrganizationResponse>, ApiError>? = null,
    val management: Resource<DataList<OrganizationResponse>, ApiError>? = null,
)
