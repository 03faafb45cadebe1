package com.teldenor.kls

import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.teldenor.kls.ui.MainViewModel
import com.teldenor.kls.ui.theme.KlsTheme
import kotlinx.coroutines.flow.MutableStateFlow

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
        val title = rememberSaveable(init = KlsActivityContentTitleClosure1x2)
        val url = rememberSaveable(init = KlsActivityContentShareUrlClosure1x2)
        val isFavorite = rememberSaveable(init = KlsActivityContentIsFavoriteClosure1x2)
        val isSorted = rememberSaveable(init = KlsActivityContentGallerySortIconClosure1x2)
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val resources = context.resources
        // Holders shared between the top bar and the screen content
        val imageWidth = MutableStateFlow<Pair<Float, Float>?>(null)
        val imageHeight = MutableStateFlow<Pair<Float, Float>?>(null)
        val imageDescription = MutableStateFlow<String?>(null)
        val splashSeen = rememberSaveable(init = KlsActivityContentSplashSeenClosure1x2)
        val navigation = remember {
            derivedStateOf(KlsActivityContentShowNavigationClosure1x2x1(backstackEntry))
        }
        val topBar = remember {
            derivedStateOf(KlsActivityContentShowTopBarClosure1x2x1(backstackEntry))
        }

        LaunchedEffect(loggedIn.value) {
            window.setBackgroundDrawableResource(
                if (loggedIn.value == null) R.drawable.app_background
                else R.drawable.app_background2
            )
        }

        uiState.value.appConfig.let { appConfig ->
            val onAppConfig = remember(uiState, update) {
                KlsActivityContentClosure1x2x1(uiState, update)
            }
            LaunchedEffect(appConfig, onAppConfig)
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                KlsActivityContentClosure1x3(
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
                    imageWidth,
                    imageHeight,
                    imageDescription
                )
            },
            bottomBar = { KlsActivityContentClosure1x4(navigation, backstackEntry, navController) },
            containerColor = Color.Unspecified,
        ) { paddingValues ->
            KlsActivityContentClosure1x5(
                navController,
                loggedIn,
                splashSeen,
                title,
                imageDescription,
                isFavorite,
                imageHeight,
                imageWidth,
                url,
                isSorted,
                paddingValues,
            )
        }
    }
}

@Composable
fun GreetingPreview() {
    KlsTheme {
        Text(text = "Hello Preview")
    }
}

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}
