/*
 * Exposes the gallery for a saved-state id as a StateFlow. The repository's gallery flow runs in
 * the view-model scope, each resource is wrapped in GalleryUiState, and an empty state shows
 * first.
 */
package com.teldenor.kls.ui.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class GalleryViewModel  @Inject constructor(state: SavedStateHandle,  repo: Repository): ViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction if the saved state has no id.
     */
    private val id : String = checkNotNull(state["id"])


    val uiState : StateFlow<GalleryUiState> = repo.gallery(id).runFlow(viewModelScope).map {
        GalleryUiState(galleryResource = it)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        GalleryUiState()
    )

}
