package com.teldenor.kls.ui.team

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

// Emits a loading state before the unfollow request result arrives.
internal class EmitUnfollowTeamLoadingState :
    suspend (FlowCollector<Resource<Response<Unit>, ApiError>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Response<Unit>, ApiError>>) {
        collector.emit(Resource.loading(null))
    }
}
