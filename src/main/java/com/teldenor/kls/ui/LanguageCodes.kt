/*
 * Maps a language tag to English when it starts with "en"; any other tag maps to Serbian.
 */
package com.teldenor.kls.ui

fun String.getLanguage(): MyLanguage = if (startsWith("en")) MyLanguage.English else MyLanguage.Serbian

fun String.getLanguageString(): String = if (startsWith("en")) MyLanguage.English.locale else MyLanguage.Serbian.locale
