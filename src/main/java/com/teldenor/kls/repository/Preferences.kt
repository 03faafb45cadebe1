/*
 * Stores the access and refresh tokens in DataStore-backed preferences. The access token is
 * exposed both as a property and as a Flow of its changes.
 */
package com.teldenor.kls.repository

import kotlinx.coroutines.flow.Flow
import splitties.preferences.DataStorePreferences
import splitties.preferences.StringOrNullPref
import splitties.preferences.SuspendPrefsAccessor
import splitties.preferences.edit

class Preferences private constructor() : DataStorePreferences(null) {
    companion object : SuspendPrefsAccessor<Preferences>(::Preferences)

    private val accessTokenPref =  StringOrNullPref(this, "access_token", null)
    val accessTokenFlow: Flow<String?> = accessTokenPref.valueFlow()
    var accessToken: String? by accessTokenPref

    private val refreshTokenPref =  StringOrNullPref(this, "refresh_token", null)
    var refreshToken: String? by refreshTokenPref

    /**
     * Clears both tokens together in a single edit.
     */
    fun logout(blocking: Boolean) {
        edit(blocking) {
            accessToken = null
            refreshToken = null
        }
    }

    /**
     * Writes both tokens in one edit, so a null argument clears that token.
     */
    fun login(blocking: Boolean, token: String?, refresh: String?) {
        edit(blocking) {
            this@Preferences.accessToken = token
            this@Preferences.refreshToken = refresh
        }
    }
}
