package com.teldenor.kls

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.teldenor.kls.R
import com.teldenor.kls.util.LanguageStorage
import com.teldenor.kls.util.animateFadeOut
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class KlsActivity : ComponentActivity() {

    @Inject
    lateinit var languageStorage: LanguageStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        // The exit listener must be set before super.onCreate so the splash screen fades out
        // instead of disappearing abruptly.
        installSplashScreen().setOnExitAnimationListener { splashScreen -> splashScreen.animateFadeOut() }

        // The window background is painted blue before any content is composed, so nothing else
        // shows between the splash screen and the first frame.
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))

        super.onCreate(savedInstanceState)

        setContent {
            val context = LocalContext.current

            // This runs on every recomposition and changes the process-wide default locale, not
            // only this context.
            updateResources(context = context, language = languageStorage.selectedLanguage.locale)

            // The update callback is passed down so the composable can request an in-app update
            // without holding the activity.
            Content(window, update = ::update)
        }
    }




    // Starts a Play in-app update of the given type when one is available
    val UPDATE_REQUEST_CODE = 65556
    /**
     * Any failure in creating the manager, querying, or starting the flow is printed and
     * swallowed. The update is simply skipped.
     */
    private fun update(type: Int) {
        try {
            val updateManager = AppUpdateManagerFactory.create(this)

            val appUpdateInfoTask = updateManager.appUpdateInfo

            try {
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        // An available update is started only if its type is allowed, so a
                        // disallowed type does nothing.
                        if (appUpdateInfo.isUpdateTypeAllowed(type)) {
                            try {
                                updateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    this,
                                    AppUpdateOptions.defaultOptions(type),
                                    UPDATE_REQUEST_CODE
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun updateResources(context: Context, language: String) {
        val res: Resources = context.resources
        // A language code such as "en" gives a locale with no country.
        val locale = Locale(language)
        val configuration = Configuration(res.configuration)

        // The context returned here is discarded; the locale takes effect only through
        // updateConfiguration below.
        context.createConfigurationContext(res.configuration)

        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, res.displayMetrics)
    }
}
