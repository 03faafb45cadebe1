/*
 * Hosts the app's single Compose screen: onCreate installs the splash screen, paints the window,
 * applies the stored language to the resources and then hands the window and the in-app update
 * starter to Content. Content builds the shared UI state (navigation controller, saved top-bar
 * values and event flows) and passes the same objects to the top bar, bottom bar and navigation
 * host, so a value set by one is seen by the others. Launched effects keep the window background
 * in step with the login state and rerun the update check when the app configuration changes.
 * BackPressHandler lets a composable take over the system back button while it stays in
 * composition.
 */
package com.teldenor.kls

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.teldenor.kls.R
import com.teldenor.kls.ui.MainViewModel
import com.teldenor.kls.ui.theme.KlsTheme
import com.teldenor.kls.util.LanguageStorage
import com.teldenor.kls.util.animateFadeOut
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hilt injects this activity's fields through the Hilt_KlsActivity base, which has
 * ComponentActivity as its superclass as named in the annotation.
 */
@AndroidEntryPoint(ComponentActivity::class)
class KlsActivity : Hilt_KlsActivity() {

    /**
     * Filled by Hilt during super.onCreate, so it may only be read after that call; here it is
     * first read inside setContent.
     */
    @Inject
    lateinit var languageStorage: LanguageStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // requires; on exit its view is faded out by animateFadeOut.
        installSplashScreen().setOnExitAnimationListener { splashScreen -> animateFadeOut(splashScreen) }

        // Gives the window decor a solid background before any Compose content exists.
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))

        super.onCreate(savedInstanceState)

        setContent {
            val context = LocalContext.current

            // Runs on every composition of this lambda, so the stored language is applied again
            // whenever it recomposes, and always before Content reads its resources.
            updateResources(context = context, language = languageStorage.getSelectedLanguage().locale)

            // The update starter is passed down as an (Int) -> Unit function reference, so Content
            // can trigger it without knowing the activity.
            Content(window, update = ::update)
        }
    }




    // Starts a Play in-app update of the given type when one is available
    val UPDATE_REQUEST_CODE = 65556
    /**
     * Asks Play for update info and, once that task succeeds, starts the flow only if an update is
     * available and the given AppUpdateType value is allowed; in every other case nothing happens.
     * No failure listener is attached, so a failed info task also ends silently.
     */
    private fun update(type: Int) {
        try {
            val updateManager = AppUpdateManagerFactory.create(this)

            val appUpdateInfoTask = updateManager.appUpdateInfo

            try {
                // The listener runs later, after this try block has already returned, so
                // exceptions from starting the flow can only be caught by the try inside the
                // listener.
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        if (appUpdateInfo.isUpdateTypeAllowed(type)) {
                            try {
                                // The flow's result is delivered back to the activity tagged with
                                // UPDATE_REQUEST_CODE.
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


    /**
     * Sets the given language code as the default locale and writes it into this context's
     * resources in place, so later lookups on the same Resources resolve from that language's
     * resource folders; for example "de" gives Locale("de") and strings from values-de where they
     * exist.
     */
    private fun updateResources(context: Context, language: String) {
        val res: Resources = context.resources
        val locale = Locale(language)
        // The locale is set on this copy and then written back through updateConfiguration.
        val configuration = Configuration(res.configuration)

        context.createConfigurationContext(res.configuration)

        // Changes the process-wide default used by Locale-dependent formatting, not only this
        // context.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, res.displayMetrics)
    }
}

/**
 * Builds the themed scaffold; model defaults to a Hilt ViewModel from the nearest ViewModel store
 * owner, here the activity, so it outlives configuration changes.
 */
@Composable
fun Content(
    window: Window,
    update: (Int) -> Unit,
    modifier: Modifier = Modifier,
    model: MainViewModel = hiltViewModel(),
) {
    KlsTheme {
        val uiState = model.uiState.collectAsState()
        val navController = rememberNavController()
        val loggedIn = loggedInState()
        val backstackEntry = navController.currentBackStackEntryAsState()
        // rememberSaveable keeps these values and splashSeen across activity recreation and
        // process death, each starting from its Initial...State initializer.
        val title = rememberSaveable(init = InitialTitleState)
        val url = rememberSaveable(init = InitialShareUrlState)
        val isFavorite = rememberSaveable(init = InitialIsFavoriteState)
        val isSorted = rememberSaveable(init = InitialGallerySortIconState)
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val resources = context.resources
        // Events raised by the top bar and collected by the screen content
        val filter = remember { MutableStateFlow<Boolean?>(false) }
        // Plain remember, unlike the saved values: each flow is one instance shared by the top bar
        // and the screen content, and it starts again from false when the activity is recreated.
        val favoriteClick = remember { MutableStateFlow<Boolean?>(false) }
        val onEditProfileBack = remember { MutableStateFlow<Boolean?>(false) }
        val splashSeen = rememberSaveable(init = InitialSplashSeenState)
        // Remembered without keys, so built once; derivedStateOf recomputes only when state read
        // by its calculation changes, and readers recompose only when the result changes.
        val navigation = remember {
            derivedStateOf(ShowNavigation(backstackEntry))
        }
        val topBar = remember {
            derivedStateOf(ShowTopBar(backstackEntry))
        }

        // Keyed on the login value, so the background is set again on each change: app_background
        // while it is null, app_background2 otherwise.
        LaunchedEffect(loggedIn.value) {
            window.setBackgroundDrawableResource(
                if (loggedIn.value == null) R.drawable.app_background
                else R.drawable.app_background2
            )
        }

        // Plain let, so the block runs on every composition whatever appConfig holds; appConfig
        // serves only as the effect key.
        uiState.value.appConfig.let { appConfig ->
            val onAppConfig = remember(uiState, update) {
                AppUpdateCheck(uiState, update)
            }
            // Keyed on appConfig, so the remembered check is cancelled and relaunched each time a
            // different configuration arrives, not on other recompositions.
            LaunchedEffect(appConfig, onAppConfig)
        }

        // Color.Unspecified leaves the container unpainted, so the window background set above
        // shows behind the bars and screens.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBarContent(
                    uiState,
                    navController,
                    topBar,
                    backstackEntry,
                    title,
                    url,
                    isFavorite,
                    isSorted,
                    model,
                    configuration,
                    resources,
                    filter,
                    favoriteClick,
                    onEditProfileBack
                )
            },
            bottomBar = { BottomBarContent(navigation, backstackEntry, navController) },
            containerColor = Color.Unspecified,
        ) { paddingValues ->
            NavHostContent(
                navController,
                loggedIn,
                splashSeen,
                title,
                onEditProfileBack,
                isFavorite,
                favoriteClick,
                filter,
                url,
                isSorted,
            )(paddingValues)
        }
    }
}

/**
 * Wraps the preview content held by KlsActivityComposables in the app theme.
 */
@Composable
fun GreetingPreview() {
    KlsTheme(content = KlsActivityComposables.greetingPreview)
}

/**
 * Routes system back presses to onBackPressed while this composable is in composition; with a null
 * dispatcher nothing is registered and back behaves as before.
 */
@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // The callback below is created once, so it reads the latest lambda through this state rather
    // than the one captured at first composition.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    val backCallback = remember {
        // Enabled from the start; the dispatcher calls the most recently added enabled callback,
        // so this one overrides callbacks added earlier.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher: when it changes, the callback is removed from the old one and added
    // to the new one.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}
