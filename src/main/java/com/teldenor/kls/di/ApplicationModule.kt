/*
 * Supplies app-wide singletons: preferences, language storage, a Moshi instance that can read
 * Instant values, and the HTTP stack that turns ApiService into calls against apiBaseUrl. Every
 * request passes an interceptor that sets the User-Agent header, and KlsAuthenticator handles auth
 * challenges. Because the authenticator is built before the Repository exists, provideRepository
 * links the two after creating the repository.
 */
package com.teldenor.kls.di

import android.content.Context
import com.squareup.moshi.Moshi
import com.teldenor.kls.repository.ApiService
import com.teldenor.kls.repository.KlsAuthenticator
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.repository.base.MoshiInstantAdapter
import com.teldenor.kls.util.LanguageStorage
import com.teldenor.kls.util.SharedPrefsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.time.Instant
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Sent as the User-Agent header on every request by the interceptor in provideOkHttp.
 */
const val appUserAgent = "KLs Android 1.0.7 (7)"

/**
 * The league API's address: the setting `kls.api.url`, by default the API replacement on this
 * machine (stubs/).
 */
val apiBaseUrl: String get() = System.getProperty("kls.api.url") ?: "http://localhost:8080/"

@Module
@InstallIn(SingletonComponent::class)
object ApplicationModule {

    @Provides
    @Singleton
    fun provideSharedPrefsManager(@ApplicationContext context: Context) = SharedPrefsManager(context)

    @Provides
    @Singleton
    fun provideLanguageStorage(sharedPrefsManager: SharedPrefsManager) = LanguageStorage(sharedPrefsManager)

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(Instant::class.java, MoshiInstantAdapter()).build()

    @Provides
    @Singleton
    fun providesAuthenticator() = KlsAuthenticator()

    @Provides
    @Singleton
    fun provideOkHttp(@ApplicationContext context: Context, authenticator: KlsAuthenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", appUserAgent).build())
            }
            .authenticator(authenticator)
            .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttp: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(apiBaseUrl)
        .client(okHttp)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideRepository(retrofit: Retrofit, api: ApiService, auth: KlsAuthenticator) =
        Repository(retrofit, api).also { auth.repo = it }
}
