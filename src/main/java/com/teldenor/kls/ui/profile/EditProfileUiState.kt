package com.teldenor.kls.ui.profile

import android.net.Uri
import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.User
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

/**
 * The edit-profile form: the loaded profile, the edited name and email with their errors, the
 * picked picture, whether the photo-source dialog is open, and the result of saving.
 */
data class EditProfileUiState(
    val profile: Resource<Data<User>, ApiError>? = null,
    val name: String = "",
    val email: String = "",
    val nameError: String? = null,
    val emailError: String? = null,
    val profileImageUri: Uri? = null,
    val dialogOpen: Boolean = false,
    val updateProfileResult: Resource<Data<User>, ApiError>? = null,
)
