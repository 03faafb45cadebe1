package co.selrovio.retrofit_resource

/**
 * Data class used to store fetched data
 *
 * @param T data type
 * @param E error type. This corresponds to the representation of a Network Error response
 * @property status The Status of the [Resource] (SUCCESS, ERROR or LOADING)
 * @property data The value of the [Resource]
 * @property error The error-response of the [Resource] (null when the [Resource] isn't in error)
 * @property exception The exception of the [Resource] (null when the [Resource] isn't in error)
 */
data class Resource<out T, out E> private constructor(
    val status: Status,
    val data: T?,
    val error: E?,
    val exception: Exception?
) {
    /**
     * The constructor is private so that every Resource comes from these factories, keeping error
     * and exception null outside the ERROR state.
     */
    companion object {
        fun <T, E> success(data: T?): Resource<T, E> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        fun <T, E> loading(data: T?): Resource<T, E> {
            return Resource(Status.LOADING, data, null, null)
        }

        /**
         * Only this factory requires an exception, which is non-null for every ERROR resource.
         */
        fun <T, E> error(data: T?, error: E?, exception: Exception): Resource<T, E> {
            return Resource(Status.ERROR, data, error, exception)
        }
    }
}
