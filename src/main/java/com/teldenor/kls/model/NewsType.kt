/*
 * Lists the news type values, spelled exactly as they appear in the JSON text.
 */
package com.teldenor.kls.model

enum class NewsType {
    news, video,
}
