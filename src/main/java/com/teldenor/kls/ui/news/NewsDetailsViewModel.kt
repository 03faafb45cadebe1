/*
 * Loads one news item by the id held in SavedStateHandle and exposes each resource as a
 * NewsDetailsUIState.
 */
package com.teldenor.kls.ui.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NewsDetailsViewModel @Inject constructor(
    state : SavedStateHandle,
    repo : Repository
) : ViewModel() {

    /**
     * A missing id throws when the view model is built; the upstream stays active 5000 ms after
     * the last collector leaves and starts from NewsDetailsUIState() defaults.
     */
    val uiState : StateFlow<NewsDetailsUIState> = repo.singleNews(state["id"]!!).runFlow(viewModelScope).map { resource ->
        NewsDetailsUIState(resource)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NewsDetailsUIState())


}
