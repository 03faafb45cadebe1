/*
 * Fills the AbstractNetworkResource hooks for this app's API. It sends JSON, locale and
 * bearer-token headers, turns unsuccessful Retrofit responses into HttpException, decodes error
 * bodies into ApiError, and reports failures as long toasts on the main thread.
 */
package com.teldenor.kls.repository.resource

import android.widget.Toast
import androidx.compose.ui.text.intl.Locale
import co.selrovio.retrofit_resource.AbstractNetworkResource
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.repository.Preferences
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import splitties.init.appCtx
import splitties.toast.createToast

open class NetworkResource<T>(
    private val retrofit: Retrofit,
    fetch: (suspend (AbstractNetworkResource<T, ApiError>) -> T)? = null,
) : AbstractNetworkResource<T, ApiError>(fetch) {
    override fun getError(
        httpException: HttpException,
        errorBody: ResponseBody
    ): ApiError? {
        return try {
            // The converter comes from the same Retrofit instance, so error JSON is parsed with
            // the same settings as success bodies. Any conversion failure is printed and yields
            // null instead of propagating.
            retrofit.responseBodyConverter<ApiError>(ApiError::class.java, ApiError::class.java.annotations)
                .convert(errorBody)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun process(data: T): T {
        // Only results wrapped in Response can be checked here. A plain body type passes straight
        // through, while a non-2xx Response is rethrown as HttpException.
        if(data is Response<*>) {
            if (!data.isSuccessful) {
                throw HttpException(data)
            }
        }

        return super.process(data)
    }

    override suspend fun headers(): Map<String, String> = buildMap {
        val locale = Locale.current

        put("Accept","application/json")
        put("x-locale",locale.language)


        // Preferences is queried on every headers() call, so the current token is used. With no
        // token, no Authorization header is sent.
        Preferences().accessToken?.let { accessToken ->
            put("Authorization", "Bearer $accessToken")
        }
    }

    override suspend fun logException(e: Throwable, apiError: ApiError?) {
        e.printStackTrace()
        when (e) {
            is HttpException -> {
                withContext(Dispatchers.Main) {
                    // 401 and 404 show no toast. Other codes show the ApiError message or, without
                    // one, text such as "HTTP 500" followed by the request URL.
                    if (e.code() != 401 && e.code() != 404)
                        createToast(
                            appCtx,
                            apiError?.message ?: "HTTP ${e.code()} ${e.response()?.raw()?.request?.url}",
                            Toast.LENGTH_LONG
                        ).show()
                }
            }
            is IOException -> {
                // An exception without a message is only printed, never toasted.
                e.message?.let { m ->
                    withContext(Dispatchers.Main) {
                        createToast(appCtx, m, Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                e.message?.let { m ->
                    withContext(Dispatchers.Main) {
                        createToast(appCtx, m, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
