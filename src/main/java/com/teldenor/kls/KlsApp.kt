/*
 * Application class marked for Hilt; its Hilt_KlsApp base sets up the app-wide component.
 */
package com.teldenor.kls

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class KlsApp @Inject constructor() : Hilt_KlsApp()
