/*
 * Runs email verification from a deep link and keeps the result for VerificationScreen. On
 * creation it reads the deep link intent from SavedStateHandle, clears it and starts the
 * repository call with the link's token, and each emission replaces verifyResource in the
 * StateFlow. performLogin reads the tokens from that state, so it depends on the verification
 * having produced data.
 */
package com.teldenor.kls.ui.register

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VerifyViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repo: Repository
) : ViewModel() {

    private val _uiState = MutableStateFlow(VerifyUIState())
    val uiState: StateFlow<VerifyUIState> = _uiState.asStateFlow()

    init {
        val url = state.get<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data
        // A link with path /verification and query token=abc verifies abc. With no intent, no
        // token or a path not containing verification, nothing starts and the state stays null.
        val deepLinkUrl: Uri? = if (url != null && url.path?.contains("verification") == true) {
            url
        } else null

        if (deepLinkUrl != null) {
            val token = deepLinkUrl.getQueryParameter("token")
            if (token != null) {
                // Consume the deep link so it is not handled again
                state.get<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data = null
                state[NavController.KEY_DEEP_LINK_INTENT] = null
                verifyEmail(token)
            }
        }
    }

    private fun verifyEmail(token: String) {
        viewModelScope.launch {
            repo.verifyEmail(token).runFlow(viewModelScope).collect { result ->
                _uiState.update { it.copy(verifyResource = result) }
            }
        }
    }

    fun performLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null anywhere in this chain makes both tokens passed below null.
            val auth = uiState.value.verifyResource?.data?.data?.auth
            repo.saveAccessTokens(
                auth?.accessToken,
                auth?.refreshToken
            )
        }
    }
}
