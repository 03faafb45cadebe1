/*
 * Lists the category values, spelled exactly as they appear in the JSON text.
 */
package com.teldenor.kls.model

enum class NewsCategory {
    article, match_report,
}
