/*
 * Turns two password entries into a reset-password request and exposes its progress as screen
 * state. resetPassword writes both inputs, and combine passes on only pairs where neither is
 * empty. transformLatest then finds the deep-link token and emits the repository's result flow,
 * and uiState wraps each result for the screen.
 */
package com.teldenor.kls.ui.reset_password

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import retrofit2.Response

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repo: Repository
) : ViewModel() {
    /**
     * Both start empty, so no request is made until resetPassword sets two non-empty values.
     */
    private val passwordInput = MutableStateFlow("")
    private val passwordConfirmationInput = MutableStateFlow("")

    private val resetPasswordResource: Flow<Resource<Response<Unit>, ApiError>> =
        combine(passwordInput, passwordConfirmationInput) { pass1, pass2 ->
            if (pass1.isEmpty() || pass2.isEmpty()){
                // Null is filtered out below, so a pair such as ("abc", "") sends no request.
                return@combine null
            }else {
                return@combine pass1 to pass2
            }
        }.filterNotNull().transformLatest {
            // The deep link token is read once and kept as "token", then the saved intent is
            // cleared, so a later emission takes the kept token.
            val intent: Intent? = state["android-support-nav:controller:deepLinkIntent"]

            // Take the token from the deep link, then clear the stored intent so it is not reused
            val token: String? = intent?.data?.getQueryParameter("token") ?: state["token"]
            state["token"] = token
            state.set("android-support-nav:controller:deepLinkIntent", null as Intent?)
            (state["android-support-nav:controller:deepLinkIntent"] as Intent?)?.setData(null)
            // Each new non-empty pair starts a fresh request with the token found above, and
            // transformLatest stops collecting the previous one.
            emitAll(repo.resetPassword(
                it.first,
                it.second,
                token!!
            ).runFlow(viewModelScope))
        }

    /**
     * Starts with a null resource, and the upstream runs only while collected and for 5000 ms
     * after the last collector leaves.
     */
    val uiState: StateFlow<ResetPasswordUIState> = resetPasswordResource.map {
        ResetPasswordUIState(
            resetPasswordResource = it,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ResetPasswordUIState())


    /**
     * Repeating the same two values emits no new pair, because StateFlow ignores an assignment
     * equal to its current value.
     */
    fun resetPassword(password: String, passwordConfirmation: String) = run {
        passwordInput.value = password
        passwordConfirmationInput.value = passwordConfirmation
    }



}
