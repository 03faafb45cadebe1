/*
 * Builds the news screen state for the type read from saved state. The article and match-report
 * pagers and the favorites request each run as a flow in viewModelScope, and combine merges their
 * latest values into one NewsUIState. stateIn then shares that state. The loadMore functions run
 * the same pager objects again, so they rely on the pagers created at construction.
 */
package com.teldenor.kls.ui.news

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.model.News
import com.teldenor.kls.model.NewsCategory
import com.teldenor.kls.model.base.PagingData
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.resource.PagingNetworkResource
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError

@HiltViewModel
class NewsViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository
) : ViewModel() {

    /**
     * Throws IllegalStateException when no "type" entry exists; a value that isn't a String fails
     * the cast with ClassCastException.
     */
    internal val type = checkNotNull(state.get<Any>("type")) as String
    private var articlesPager: PagingNetworkResource<PagingData<News>> = repo.news(NewsCategory.article, type)
    private var reportsPager: PagingNetworkResource<PagingData<News>> = repo.news(NewsCategory.match_report, type)

    /**
     * Favorites are always requested, but they are kept only when type is exactly "news"; every
     * other type gets null.
     */
    val uiState: StateFlow<NewsUIState> = combine(
        articlesPager.runFlow(viewModelScope),
        reportsPager.runFlow(viewModelScope),
        repo.favoriteNews().runFlow(viewModelScope),
    ) { articles, reports, favorites ->

        NewsUIState(
            articles = articles,
            reports = reports,
            favorites = if (type == "news") favorites else null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = NewsUIState()
    )

    fun loadMoreArticles(): StateFlow<Resource<PagingData<News>, ApiError>> = articlesPager.runFlow(viewModelScope)

    fun loadMoreReports(): StateFlow<Resource<PagingData<News>, ApiError>> = reportsPager.runFlow(viewModelScope)

}
