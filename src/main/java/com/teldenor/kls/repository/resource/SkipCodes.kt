/*
 * Lists the HTTP status codes 400, 401, 403 and 404 as a read-only List.
 */
package com.teldenor.kls.repository.resource

val skipCodes = arrayOf(400, 401, 403, 404).toList()
