/*
 * Holds the sign-up form state and copies each field edit into SavedStateHandle, so init can
 * restore the values after process recreation. The UI reads uiState and calls the update methods
 * as the user types. validateForm fills formErrors from the current fields. register sends the
 * current fields without checking them itself, and stores each result it receives in
 * registerResource.
 */
package com.teldenor.kls.ui.register

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import com.teldenor.kls.util.emailError
import com.teldenor.kls.util.passwordError
import com.teldenor.kls.util.requiredFieldCheck
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repo: Repository,
) : ViewModel() {
    /**
     * Only this class changes the state; callers get the read-only view below.
     */
    private val _uiState = MutableStateFlow(RegisterUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * A key that was never saved falls back to the empty string, which matches the defaults of
     * RegisterUIState.
     */
    init {
        _uiState.update {
            it.copy(
                email = state["email"] ?: "",
                name = state["name"] ?: "",
                password = state["password"] ?: ""
            )
        }
    }

    fun updateEmail(email: String) {
        // Saving into the handle first lets init restore the value later; the other two setters
        // follow the same pattern.
        state["email"] = email
        _uiState.update {
            it.copy(email = email)
        }
    }

    fun updatePassword(password: String) {
        state["password"] = password
        _uiState.update {
            it.copy(password = password)
        }
    }

    fun updateName(name: String) {
        state["name"] = name
        _uiState.update {
            it.copy(name = name)
        }
    }


    fun register() {
        viewModelScope.launch {
            // The fields are read once when the call starts, so later edits are not sent. The
            // fourth argument is a fixed value.
            repo.register(
                uiState.value.email,
                uiState.value.password,
                uiState.value.name,
                "uyyy"
            ).runFlow(viewModelScope).collect { flowValue ->
                _uiState.update {
                    // Each emitted Resource replaces the previous one, so observers see only the
                    // latest stage of the request.
                    it.copy(registerResource = flowValue)
                }
            }
        }
    }

    /**
     * Each checker gives null for a valid field or a message otherwise. For example, an empty name
     * with a valid email and password returns false.
     */
    fun validateForm(context: Context): Boolean {
        _uiState.update {
            it.copy(
                formErrors = it.formErrors.copy(
                    name = requiredFieldCheck(context, uiState.value.name),
                    email = emailError(context, uiState.value.email),
                    password = passwordError(context, uiState.value.password)
                )
            )
        }
        // This is read after the update, so it reflects the errors just set.
        return uiState.value.formErrors.name == null
                && uiState.value.formErrors.email == null
                && uiState.value.formErrors.password == null
    }
}
