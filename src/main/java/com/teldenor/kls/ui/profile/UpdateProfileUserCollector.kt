/*
 * Copies every profile-update result, whether loading, success or error, into updateProfileResult,
 * replacing the previous one.
 */
package com.teldenor.kls.ui.profile

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.User
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class UpdateProfileUserCollector(private val viewModel: EditProfileViewModel) : FlowCollector<Resource<Data<User>, ApiError>> {
    override suspend fun emit(resource: Resource<Data<User>, ApiError>) {
        // update applies the copy atomically and retries if the state changes at the same time.
        viewModel._uiState.update {
            it.copy(
                updateProfileResult = resource
            )
        }
    }
}
