/*
 * Holds the edit-profile screen state. It copies the repository's user flow into the name and
 * email fields and lets the screen change the name, email, image and dialog flag. It checks the
 * form and saves it. Every change goes through _uiState.update, and uiState shows that state
 * read-only. When an image was picked and a context is given, saving first uploads the image as a
 * multipart form; otherwise it sends name and email straight away. Saving does not check the form,
 * so call validateForm first.
 */
package com.teldenor.kls.ui.profile

import android.content.Context
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.selrovio.retrofit_resource.Resource

import com.teldenor.kls.runFlow
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.util.ContentUriRequestBody
import com.teldenor.kls.util.emailError
import com.teldenor.kls.util.requiredFieldCheck

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import okhttp3.MultipartBody

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    private val state: SavedStateHandle,
    internal val repo: Repository
) : ViewModel() {

    /**
     * Internal, so the upload result collector in this package can write save results into it.
     */
    internal val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState = _uiState.asStateFlow()

    var capturedFile: File? = null

    init {
        viewModelScope.launch {
            getProfile()
        }
    }

    private suspend fun getProfile() {
        // Each user emission overwrites name and email with the stored values, replacing unsaved
        // edits; a missing user gives empty strings.
        repo.user.flow.collect { result ->
            _uiState.update {
                it.copy(
                    profile = result,
                    name = result.data?.data?.name ?: "",
                    email = result.data?.data?.email ?: ""
                )
            }
        }
    }

    fun updateName(name: String) {
        _uiState.update {
            it.copy(name = name)
        }
    }

    fun updateEmail(email: String) {
        _uiState.update {
            it.copy(email = email)
        }
    }

    fun setDialogOpen(boolean: Boolean) {
        _uiState.update {
            it.copy(dialogOpen = boolean)
        }
    }

    fun updateProfileImage(uri: Uri? = null) {
        _uiState.update {
            it.copy(profileImageUri = uri)
        }
    }

    /**
     * Writes both errors first and reads them back, so the result is true only when both checks
     * returned null.
     */
    fun validateForm(context: Context): Boolean {
        _uiState.update {
            it.copy(
                nameError = requiredFieldCheck(context, uiState.value.name),
                emailError = emailError(context, uiState.value.email)
            )
        }
        return uiState.value.nameError == null && uiState.value.emailError == null
    }

    fun updateProfile(context: Context?) {
        viewModelScope.launch {
            repo.updateProfile(
                uiState.value.email, uiState.value.name
            ).runFlow(viewModelScope).collect { result ->
                _uiState.update {
                    it.copy(updateProfileResult = result)
                }
            }
        }
    }

    fun updateProfile2(context: Context?) {

        // With no context the image cannot be read, so only name and email are saved.
        if (uiState.value.profileImageUri != null && context != null) {
            val formBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

            val requestFile = ContentUriRequestBody(
                context.contentResolver,
                uiState.value.profileImageUri!!
            )

            // This is the body's media type, not an extension; its subtype becomes the file
            // extension, e.g. image/png gives profile_image.png, and a null type gives
            // profile_image.null.
            val fileExtension = requestFile.contentType()

            formBuilder.addFormDataPart(
                "file",
                "profile_image.${fileExtension?.subtype}",
                requestFile
            )

            viewModelScope.launch {
                // Shows loading before the upload starts; the final save result is written later
                // from the upload's collector.
                _uiState.update {
                    it.copy(updateProfileResult = Resource.loading(null))
                }

                repo.uploadPhoto(
                    formBuilder.build()
                ).runFlow(viewModelScope).collect(ProfileImageUploadCollector(this@EditProfileViewModel))
            }

        } else {
            viewModelScope.launch {
                repo.updateProfile(
                    uiState.value.email, uiState.value.name
                ).runFlow(viewModelScope).collect { result ->
                    _uiState.update {
                        it.copy(updateProfileResult = result)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        capturedFile?.let {
            it.deleteInBackground()
        }
        super.onCleared()
    }

    /**
     * True when the email or name differs from the loaded profile or a captured file exists.
     */
    fun dataChanged(): Boolean {
        return !(
                uiState.value.email == uiState.value.profile?.data?.data?.email &&
                        uiState.value.name == uiState.value.profile?.data?.data?.name &&
                        capturedFile == null
                )
    }

}
