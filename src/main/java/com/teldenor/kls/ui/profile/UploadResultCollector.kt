package com.teldenor.kls.ui.profile

import androidx.lifecycle.viewModelScope

import co.selrovio.retrofit_resource.Resource
import co.selrovio.retrofit_resource.Status

import com.teldenor.kls.runFlow
import com.teldenor.kls.model.User
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Once the photo upload succeeds, saves the edited name and email.
internal class UploadResultCollector(private val viewModel: EditProfileViewModel) :
    FlowCollector<Resource<Data<User>, ApiError>> {

    override suspend fun emit(value: Resource<Data<User>, ApiError>) {

        // A failed upload never saves the name and email; its error becomes the save result, so
        // the loading state ends. Loading results are dropped.
        if (value.status == Status.ERROR)
            viewModel._uiState.update { it.copy(updateProfileResult = value) }
        if (value.status != Status.SUCCESS)
            return

        // Reads the fields at the moment of success, so edits made during the upload are the ones
        // sent.
        viewModel.repo.updateProfile(
            viewModel.uiState.value.email, viewModel.uiState.value.name
        ).runFlow(viewModel.viewModelScope).collect { result ->
            viewModel._uiState.update {
                it.copy(updateProfileResult = result)
            }
        }
    }
}
