/*
 * Builds the home screen state from three repository flows: latest news, latest videos and
 * stories. Each runs in the view-model scope, and together they are merged into one HomeUIState
 * StateFlow. As a lifecycle observer, it also requests stories again whenever onResume is
 * delivered.
 */
package com.teldenor.kls.ui.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.BaseStory
import com.teldenor.kls.model.NewsType
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class HomeViewModel @Inject constructor(
    state: SavedStateHandle,
    val repo: Repository,
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * combine emits only after all three sources have produced a value, then a fresh HomeUIState
     * whenever any one changes; before that, subscribers see the empty default.
     */
    val uiState = combine(
        repo.latestNews(NewsType.news).runFlow(viewModelScope),
        repo.latestNews(NewsType.video).runFlow(viewModelScope),
        repo.stories().runFlow(viewModelScope),
    ) { latestNews, latestVideo , stories ->
        HomeUIState(
            latestNews = latestNews,
            latestVideo = latestVideo,
            stories = stories
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        HomeUIState()
    )

    /**
     * Passes true as runFlow's second argument, unlike the three flows feeding uiState.
     */
    private fun refreshStories() : StateFlow<Resource<DataList<BaseStory>, ApiError>?> = repo.stories().runFlow(viewModelScope, true)


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshStories()
    }

}
