/*
 * Lists the states a Resource can be in; run skips refetching only when its status is SUCCESS.
 */
package co.selrovio.retrofit_resource

/**
 * Resource Status
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
