/*
 * Screen state for news details, holding the loaded news as a nullable Resource that defaults to
 * null.
 */
package com.teldenor.kls.ui.news

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.News
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

data class NewsDetailsUIState(
    val news : Resource<Data<News>, ApiError>? = null
)
