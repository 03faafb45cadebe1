/*
 * Holds the album gallery screen state. On creation it starts two coroutines: one collects paged
 * albums filtered by the state's name, sort and order, and the other collects featured galleries.
 * Each writes its latest result into the shared AlbumsUiState flow. Sort and search changes update
 * the state first, then restart the album query in place of the one before.
 */
package com.teldenor.kls.ui.gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import com.teldenor.kls.model.Gallery
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.PagingData
import com.teldenor.kls.model.base.Sort
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.resource.PagingNetworkResource
import com.teldenor.kls.runFlow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumsViewModel @Inject constructor(
    state: SavedStateHandle,
    private val repo: Repository
) : ViewModel() {

    /**
     * Reassigned on every album query, and loadNext reads the latest one, so loadNext must not be
     * called before getAlbums has assigned it.
     */
    private lateinit var albumsPager: PagingNetworkResource<PagingData<Gallery>>

    // The collector of the latest album query; a new query cancels it.
    private var albumsJob: Job? = null

    private val _uiState: MutableStateFlow<AlbumsUiState> = MutableStateFlow(AlbumsUiState())

    val uiState: StateFlow<AlbumsUiState> = _uiState.asStateFlow()

    init {
        albumsJob = viewModelScope.launch {
            getAlbums()
        }
        viewModelScope.launch {
            getFeaturedImages()
        }
    }

    private suspend fun getAlbums() {
        // Reads name, sort and order from the current state, so callers must update them before
        // launching this.
        albumsPager =
            repo.galleries(uiState.value.name, uiState.value.sort, uiState.value.order)
        albumsPager.runFlow(viewModelScope).collect { res ->
            _uiState.update { it.copy(albumsResource = res) }
        }
    }

    private suspend fun getFeaturedImages() {
        repo.featuredGalleries().runFlow(viewModelScope).collect { res ->
            _uiState.update { it.copy(featuredImagesResource = res) }
        }
    }

    fun applySort(sort: Sort, order: Order) {
        _uiState.update {
            it.copy(sort = sort, order = order)
        }
        // The update runs first so the new query sees the chosen sort and order.
        albumsJob?.cancel()
        albumsJob = viewModelScope.launch {
            getAlbums()
        }
    }

    fun search(query: String?) {
        _uiState.update {
            it.copy(name = query)
        }
        albumsJob?.cancel()
        albumsJob = viewModelScope.launch {
            getAlbums()
        }
    }

    /**
     * Reuses the current pager instead of building a new query, so paging keeps the last filters.
     */
    fun loadNext(): StateFlow<Resource<PagingData<Gallery>, ApiError>> =
        albumsPager.runFlow(viewModelScope)
}
