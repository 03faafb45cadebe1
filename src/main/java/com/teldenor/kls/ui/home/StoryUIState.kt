/*
 * Immutable state for the story screens: an optional resource for the base story list, null by
 * default, plus story resources by key.
 */
package com.teldenor.kls.ui.home

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.BaseStory
import com.teldenor.kls.model.Story
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList

data class StoryUIState(
    val stories: Resource<DataList<BaseStory>, ApiError>? = null,
    val storiesResources: Map<String, Resource<DataList<Story>, ApiError>> = mutableMapOf(),
)
