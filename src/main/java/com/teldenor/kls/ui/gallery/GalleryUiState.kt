/*
 * Holds the gallery screen's state: one nullable API resource, null until a result arrives.
 */
package com.teldenor.kls.ui.gallery

import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.Gallery
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.Data

data class GalleryUiState(
    val galleryResource: Resource<Data<Gallery>, ApiError>? = null,
)
