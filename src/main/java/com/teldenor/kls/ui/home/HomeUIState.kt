/*
 * Defines the home screen's state as three nullable resources for news, videos and stories, each
 * loading on its own, plus short aliases for paging and news-result flow types.
 */
package com.teldenor.kls.ui.home

import androidx.paging.PagingData
import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.BaseStory
import com.teldenor.kls.model.News
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

data class HomeUIState(
    val latestNews: Resource<DataList<News>, ApiError>? = null,
    val latestVideo: Resource<DataList<News>, ApiError>? = null,
    val stories: Resource<DataList<BaseStory>, ApiError>? = null
)



typealias PagingNewsList = Flow<PagingData<News>>
typealias NewsApiResult = Resource<DataList<News>, ApiError>
/**
 * Nullable so the holder can exist before any NewsApiResult does.
 */
typealias NewsApiResultState = MutableStateFlow<NewsApiResult?>
