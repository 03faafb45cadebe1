/*
 * Defines the two supported languages, each pairing a name string, a flag drawable and the locale
 * code that getLanguageString returns.
 */
package com.teldenor.kls.ui

import com.teldenor.kls.R

sealed class MyLanguage(
    val nameRes: Int,
    val iconRes: Int,
    val locale: String,
) {
    data object English : MyLanguage(
        nameRes = R.string.english,
        iconRes = R.drawable.flag_en,
        locale = "en",
    )

    data object Serbian : MyLanguage(
        nameRes = R.string.serbian,
        iconRes = R.drawable.flag_sr,
        locale = "sr",
    )
}
