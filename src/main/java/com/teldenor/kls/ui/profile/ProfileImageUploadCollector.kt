/*
 * Handles image-upload results for the edit-profile view model. A success that carries a URL
 * starts a second request that sets that URL as the profile image, and UploadResultCollector
 * collects its results. An upload error is copied into updateProfileResult. Any other result,
 * including a success without a URL, changes nothing.
 */
package com.teldenor.kls.ui.profile

import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.model.FileDto
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data
import com.teldenor.kls.runFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProfileImageUploadCollector(private val viewModel: EditProfileViewModel) : FlowCollector<Resource<Data<FileDto>, ApiError>> {
     override suspend fun emit(resource: Resource<Data<FileDto>, ApiError>) {
        if (resource.status == Status.SUCCESS && resource.data?.data?.url != null) {
            // The URL is read again under checkNotNull because the nullable chain can't be
            // smart-cast. The check above makes it non-null. collect suspends this emit until the
            // update flow ends.
            viewModel.repo.updateProfileImage(checkNotNull(resource.data?.data?.url))
                .runFlow(viewModel.viewModelScope)
                .collect(
                    UploadResultCollector(viewModel)
                )
        } else if (resource.status == Status.ERROR) {
            // The error has no data, and a missing exception is replaced by a plain Exception.
            viewModel._uiState.update { state ->
                state.copy(
                    updateProfileResult = Resource.error(
                        null,
                        resource.error,
                        resource.exception ?: Exception()
                    )
                )

            }
        }
    }

}
