/*
 * Network resource for paged lists that accumulates pages. Each fetched page's items are appended
 * to those already held, and non-refresh loads stop once pagination reports no more pages.
 */
package com.teldenor.kls.repository.resource

import co.selrovio.retrofit_resource.AbstractNetworkResource
import co.selrovio.retrofit_resource.Resource
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.PagingData
import retrofit2.Retrofit

class PagingNetworkResource<T : PagingData<*>>(
    retrofit: Retrofit,
    fetch: (suspend (PagingNetworkResource<T>) -> T)?
) : NetworkResource<T>(retrofit, fetch?.let { f -> { resource -> f(resource as PagingNetworkResource<T>) } }) {

    override suspend fun run(
        refresh: Boolean,
        fetch: (suspend (AbstractNetworkResource<T, ApiError>) -> T)?
    ) = if (refresh || hasNextPage())
        super.run(true, fetch)
    else
        flow.value


    // Appends the newly fetched page to the items loaded so far
    override fun process(data: T): T {

        val list = (this.data?.data?.toMutableList() ?: mutableListOf())

        list.addAll(data.data)

        val new = data.copy(data = list) as T

        return super.process(new)
    }

    // Missing data or missing pagination counts as more pages available, so an unloaded resource
    // fetches.
    private fun hasNextPage(): Boolean =
        data?.run { pagination?.run { hasMore } } ?: true



    // This is 1 before anything is loaded or when pagination is absent. With page 2 held, it is 3.
    val nextPage : Int
        get() = 1 + (data?.pagination?.page ?: 0)


}
