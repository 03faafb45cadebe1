/*
 * Runs login through the repository and publishes each emitted resource in a LogInUIState flow. A
 * successful result with an unverified user raises userNotVerified, which stays set until
 * resetVerificationFlag clears it.
 */
package com.teldenor.kls.ui.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repo: Repository,
) : ViewModel() {

    private val _uiState : MutableStateFlow<LogInUIState> = MutableStateFlow(LogInUIState())
    val uiState  = _uiState.asStateFlow()

    fun login(email : String, password : String){
        viewModelScope.launch{
            // Each emission replaces loginResource, so the state follows the request status step
            // by step; each login call launches a separate collection.
            repo.login(email, password).runFlow(viewModelScope).collect { resource ->
                _uiState.update { it.copy(loginResource = resource) }

                // A failure, a null user or a verified user leaves the flag unchanged, since only
                // this branch ever sets it.
                if(resource.status == Status.SUCCESS && resource.data?.user != null){
                    resource.data?.user?.let { user ->
                        if(!user.isVerified) {
                            _uiState.update { vs -> vs.copy(userNotVerified = true) }
                        }
                    }
                }

            }
        }
    }

    fun resetVerificationFlag(){
        _uiState.update { it.copy(userNotVerified = false) }
    }
}
