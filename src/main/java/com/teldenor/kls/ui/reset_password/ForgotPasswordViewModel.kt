/*
 * Turns each submitted email into a forgot-password request and exposes its progress as screen
 * state. forgotPassword writes into emailInput, which forgotPasswordResource turns into repository
 * request flows that uiState wraps for observers.
 */
package com.teldenor.kls.ui.reset_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repo: Repository
) : ViewModel() {

    /**
     * Starts empty, so nothing is requested until a non-empty email arrives.
     */
    private val emailInput = MutableStateFlow("")

    /**
     * Because transformLatest is used, a newer email stops collection of the earlier request's
     * flow.
     */
    private val forgotPasswordResource = emailInput
        .map {
            // Empty values, both the initial one and the reset after an error, start no request.
            if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
        .filterNotNull()
        .transformLatest {
            // A failed request clears the email, so the same one can be sent again.
            emitAll(
                repo
                    .forgotPassword(it)
                    .runFlow(viewModelScope)
                    .onEach { res -> if (res.status == Status.ERROR) emailInput.value = "" }
            )
        }

    /**
     * Upstream stays active five seconds after the last collector leaves; before any emission the
     * resource is null.
     */
    val uiState = forgotPasswordResource
        .map {
            ForgotPasswordUIState(
                forgotPasswordResource = it
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ForgotPasswordUIState()
        )

    fun forgotPassword(email: String) {
        emailInput.value = email
    }

}
