/*
 * Holds the state of the album gallery screen: the paged album results, the featured images, and
 * the current sort, order and name.
 */
package com.teldenor.kls.ui.gallery

import co.selrovio.retrofit_resource.Resource

import com.teldenor.kls.model.FileDto
import com.teldenor.kls.model.Gallery
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.PagingData
import com.teldenor.kls.model.base.Sort

/**
 * A fresh state holds no resources yet, because both start as null, and it sorts by name in
 * ascending order.
 */
data class AlbumsUiState(
    val albumsResource: Resource<PagingData<Gallery>, ApiError>? = null,
    val featuredImagesResource: Resource<DataList<FileDto>, ApiError>? = null,
    val sort: Sort = Sort.Name,
    val order: Order = Order.ASC,
    val name: String? = null,
)
