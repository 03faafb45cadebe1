/*
 * Turns three password fields into a password-change request and exposes its progress as UI state.
 * changePassword writes the inputs into three state flows, combine checks them, flatMapLatest
 * starts a repository call for each valid triple, and uiState wraps every emission. Nothing runs
 * unless uiState is collected. clearValues resets the inputs, which turns the state back to null.
 */
package com.teldenor.kls.ui.profile

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import retrofit2.Response

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val state: SavedStateHandle,
    internal val repo: Repository
) : ViewModel() {

    /**
     * Shared by changePassword, clearValues and the combine below; the empty defaults keep the
     * chain at null until all three fields are set.
     */
    private val oldPasswordInput = MutableStateFlow("")
    private val newPasswordInput = MutableStateFlow("")
    private val passwordConfirmationInput = MutableStateFlow("")

    // Only proceeds when every field is filled in and the new password matches its confirmation;
    // cleared fields give no resource.
    private val changePasswordResource: Flow<Resource<Response<Unit>, ApiError>?> =
        combine(
            oldPasswordInput,
            newPasswordInput,
            passwordConfirmationInput
        ) { oldPassword, newPassword, passwordConfirmation ->
            if (oldPassword.isEmpty() || newPassword.isEmpty() || passwordConfirmation.isEmpty() || newPassword != passwordConfirmation)
                null
            else
                Triple(oldPassword, newPassword, passwordConfirmation)
        }
            .flatMapLatest {
                // flatMapLatest stops collecting the previous inner flow here, so new input or a
                // clear drops the request still being watched.
                if (it == null) return@flatMapLatest flowOf(null)
                val stateFlow = repo.changePassword(
                    it.first,
                    it.second,
                    it.third
                ).runFlow(viewModelScope)

                // A failed request clears the fields, so the same values can be sent again; the
                // screen clears them after a success once it has handled it.
                stateFlow.onEach { res ->
                    if (res.status == Status.ERROR)
                        clearValues()
                }

            }

    /**
     * WhileSubscribed(5000L) keeps the upstream and any running request flow alive for five
     * seconds after the last collector leaves, so a brief unsubscribe does not restart it.
     */
    val uiState: StateFlow<ChangePasswordUIState> =
        changePasswordResource.map {
            ChangePasswordUIState(
                changePasswordResource = it
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ChangePasswordUIState(null)
        )

    /**
     * Each assignment is a separate emission into combine; a StateFlow ignores a value equal to
     * its current one, so resubmitting unchanged input starts no new request.
     */
    fun changePassword(oldPassword: String, newPassword: String, passwordConfirmation: String) {
        oldPasswordInput.value = oldPassword
        newPasswordInput.value = newPassword
        passwordConfirmationInput.value = passwordConfirmation
    }

    fun clearValues() {
        oldPasswordInput.value = ""
        newPasswordInput.value = ""
        passwordConfirmationInput.value = ""
    }

}
