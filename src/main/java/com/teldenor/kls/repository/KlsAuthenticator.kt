/*
 * Lets OkHttp retry unauthorized requests with a fresh access token. It refreshes through the
 * repository only when the failed request used the stored token. The mutex makes concurrent
 * failures refresh once.
 */
package com.teldenor.kls.repository

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

class KlsAuthenticator: Authenticator {
    private val mutex = Mutex()

    /**
     * Must be set before the first authenticate call.
     */
    lateinit var repo: Repository

    override fun authenticate(route: Route?, response: Response): Request? {
        return response.request.header("Authorization")?.let { failedToken ->
            runBlocking {
                // An older token in the failed request means a newer one is already stored, so no
                // refresh is needed.
                if (failedToken == "Bearer ${Preferences().accessToken}") {
                    mutex.withLock {
                        // Another request may have refreshed the token while we were waiting for the lock
                        if (failedToken == "Bearer ${Preferences().accessToken}") {
                            val res = repo.refreshToken().run()
                            when (val exception = res.exception) {
                                is HttpException -> {
                                    // Only an HTTP 400 from the refresh call leads to logout.
                                    if (exception.code() == 400) {
                                        repo.logout(true)
                                    }
                                }
                            }
                        }
                    }
                }
                Preferences().accessToken
                    ?.run {
                        // Returning null when the token is unchanged stops OkHttp retrying in a
                        // loop.
                        if (failedToken != "Bearer $this") this else null
                    }?.run {
                        response.request.newBuilder()
                            .header("Authorization", "Bearer $this")
                            .build()
                    }
            }
        }
    }
}
