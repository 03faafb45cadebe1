package com.teldenor.kls.util

import android.content.Context

/**
 * Plain string settings of the app, kept in its private SharedPreferences.
 */
class SharedPrefsManager(context: Context) {
    private val prefs = context.getSharedPreferences("kls_prefs", Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun readString(key: String): String? = prefs.getString(key, null)

    fun clearPreference(key: String) {
        prefs.edit().remove(key).apply()
    }
}
