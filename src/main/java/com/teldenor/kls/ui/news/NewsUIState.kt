/*
 * Immutable snapshot of the news screen's three results; every field defaults to null, which is
 * also what favorites holds for non-news types.
 */
package com.teldenor.kls.ui.news

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.News
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList
import com.teldenor.kls.model.base.PagingData

data class NewsUIState(
    val articles: Resource<PagingData<News>, ApiError>? = null,
    val reports: Resource<PagingData<News>, ApiError>? = null,
    val favorites: Resource<DataList<News>, ApiError>? = null,
)
