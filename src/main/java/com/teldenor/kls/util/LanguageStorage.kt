/*
 * Saves and reads the user's app language in shared preferences under a single key, storing a
 * MyLanguage's locale string.
 */
package com.teldenor.kls.util

import com.teldenor.kls.ui.MyLanguage

class LanguageStorage(private val sharedPrefsManager: SharedPrefsManager) {
    private val KEY_LANGUAGE = "language"

    fun saveSelectedLanguage(language: MyLanguage) {
        sharedPrefsManager.put(KEY_LANGUAGE, language.locale)
    }

    fun getSelectedLanguage(): MyLanguage {
        val languageCode = sharedPrefsManager.readString(KEY_LANGUAGE)
        // A missing value gives English; any stored code other than English's locale maps to
        // Serbian.
        return languageCode?.let {
            if (it == MyLanguage.English.locale) MyLanguage.English else MyLanguage.Serbian
        } ?: MyLanguage.English
    }

    /**
     * Null when no language was ever saved or after clear.
     */
    fun getSelectedLanguageOptional(): String? = sharedPrefsManager.readString(KEY_LANGUAGE)

    fun clear() {
        sharedPrefsManager.clearPreference(KEY_LANGUAGE)
    }
}
