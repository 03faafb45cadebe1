package co.selrovio.retrofit_resource

import co.selrovio.retrofit_resource.util.ControlledRunner
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Abstract class that you should extend to fetch & store data
 *
 * @param T data type
 * @param E error type. This corresponds to the representation of a Network Error response
 * @property fetch default method to fetch data
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class AbstractNetworkResource<T, E>(
    private val fetch: (suspend (AbstractNetworkResource<T, E>) -> T)? = null
) {
    /**
     * Local data storage
     */
    private val _data: MutableStateFlow<Resource<T, E>> = MutableStateFlow(
        Resource.loading(null)
    )

    /**
     * It exposes data as StateFlow, so you should collect it in a Lifecycle coroutine
     */
    val flow: StateFlow<Resource<T, E>> = _data.asStateFlow()

    /**
     * Try to run a call. If another coroutine is already on, await for its end, and give its result
     */
    private val controlledRunner: ControlledRunner<Resource<T, E>> = ControlledRunner()

    /**
     * Useful to retrieve the current value, and also to set it manually
     */
    var data: T?
        get() = flow.value.data
        set(value) {
            // Setting data manually marks it SUCCESS, so the next run without refresh returns it
            // without fetching.
            _data.value = Resource.success(value)
        }

    /**
     * Method to set the data to null
     */
    fun clearData() {
        // Clearing goes back to LOADING rather than SUCCESS with null, so the next run fetches
        // again.
        _data.value = Resource.loading(null)
    }

    /**
     * Add headers to each request. It is a non-blocking method
     */
    abstract suspend fun headers(): Map<String, String>

    /**
     * Method to return an object of type [E] from a [HttpException]
     */
    protected abstract fun getError(httpException: HttpException, errorBody: ResponseBody): E?

    /**
     * Add any function to log exceptions here (like Crashlytics.recordException("Error", throwable))
     */
    protected open suspend fun logException(e: Throwable, apiError: E? = null) {}

    /**
     * Override to transform the fetched data before it is stored
     */
    protected open fun process(data: T): T = data

    /**
     * Try to run a fetch call. If another coroutine was on, await for its end, and get its result
     */
    open suspend fun run(
        refresh: Boolean = false,
        fetch: (suspend (AbstractNetworkResource<T, E>) -> T)? = null
    ): Resource<T, E> {
        // The snapshot taken here is what every branch below builds on: its data is kept through
        // loading and error states, so a failed fetch never wipes what was shown before.
        val value = _data.value
        // A failed or still-loading resource always refetches; only a SUCCESS short-circuits,
        // unless refresh is set.
        if ((value.status === Status.SUCCESS) && !refresh) {
            // Return the current value if it was fetched successfully and we don't want to refresh it
            return value
        }
        return withContext(Dispatchers.IO) {
            // Concurrent callers share one fetch, so the refresh flag and fetch argument of a
            // caller that joins are ignored.
            controlledRunner.joinPreviousOrRun {
                try {
                    _data.value = Resource.loading(value.data)
                    // The constructor's fetch takes precedence over the one passed here
                    val newData = process((this@AbstractNetworkResource.fetch ?: fetch)!!.invoke(
                        this@AbstractNetworkResource))
                    Resource.success<T, E>(newData).apply { _data.value = this }
                } catch (httpException: HttpException) {
                    // The error body may be absent, in which case error stays null and only the
                    // exception describes the failure.
                    val error = httpException.response()?.errorBody()?.let {
                        getError(
                            httpException,
                            it
                        )
                    }

                    logException(httpException, error)

                    // HttpException must be caught before the generic Exception branch, or the
                    // typed error would never be parsed.
                    Resource.error(value.data, error, httpException).apply { _data.value = this }
                } catch (ioE: IOException) {
                    logException(ioE)

                    Resource.error(value.data, null, ioE).apply { _data.value = this }
                } catch (e: CancellationException) {
                    // The caller's scope was cancelled: that is no failure of the fetch.
                    throw e
                } catch (e: Exception) {
                    logException(e)

                    Resource.error(value.data, null, e).apply { _data.value = this }
                }
            }
        }
    }
}
