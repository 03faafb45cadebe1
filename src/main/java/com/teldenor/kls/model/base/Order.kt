/*
 * The two sort directions, ascending and descending.
 */
package com.teldenor.kls.model.base

enum class Order { ASC, DESC }
