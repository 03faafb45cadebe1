/*
 * Loads four organization lists from the repository once the view model is created and exposes
 * them as one observable UI state. Each list is collected in its own coroutine, so results arrive
 * independently and in any order, each replacing only its own field.
 */
package com.teldenor.kls.ui.organization

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OrganizationViewModel @Inject constructor(
    state: SavedStateHandle,
    private val repo: Repository,
) : ViewModel() {

    /**
     * Observers see this default state until each collector's first response arrives.
     */
    private val _uiState = MutableStateFlow(OrganizationUiState())
    val uiState: StateFlow<OrganizationUiState> = _uiState.asStateFlow()

    init {
        // Collectors run in viewModelScope and stop when the view model is cleared.
        getData()
    }

    private fun getData() {
        viewModelScope.launch {
            repo.organizationDelegates().runFlow(viewModelScope).collect { response ->
                _uiState.update {
                    it.copy(delegates = response)
                }
            }
        }

        viewModelScope.launch {
            repo.organizationManagements().runFlow(viewModelScope).collect { response ->
                _uiState.update {
                    it.copy(management = response)
                }
            }
        }

        viewModelScope.launch {
            repo.organizationReferees().runFlow(viewModelScope).collect { response ->
                _uiState.update {
                    it.copy(referees = response)
                }
            }
        }

        viewModelScope.launch {
            repo.organizationControllers().runFlow(viewModelScope).collect { response ->
                _uiState.update {
                    // update applies the copy atomically, so the four parallel collectors writing
                    // different fields don't lose each other's changes.
                    it.copy(controllers = response)
                }
            }
        }
    }
}
