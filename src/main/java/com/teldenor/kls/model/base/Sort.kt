/*
 * A closed set of sort keys, each carrying the string value used for it.
 */
package com.teldenor.kls.model.base

sealed class Sort(val value: String) {
    data object Name : Sort("name")
    data object CreatedAt : Sort("createdAt")
}
