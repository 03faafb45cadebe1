/*
 * Extension on a Resource/Response flow collector that pushes a single loading state carrying no
 * data.
 */
package com.teldenor.kls.ui.players

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Emits the loading state for the unfollow result. */
suspend fun FlowCollector<Resource<Response<Unit>, ApiError>>.emitLoading() {
    emit(Resource.loading(null))
}
