/*
 * Builds the top bar from the navigation state and the shared UI state. It reads each State's
 * value here, so the bar recomposes when any of them changes. Taps come back as writes: the
 * language goes to MainViewModel and the app's Resources, and button taps go to one of three
 * MutableStateFlows.
 */
package com.teldenor.kls

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.teldenor.kls.ui.MainUIState
import com.teldenor.kls.ui.MainViewModel
import com.teldenor.kls.ui.MyLanguage
import com.teldenor.kls.ui.components.TopBar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Scaffold's top bar. Its filter, favourite and back buttons raise the flows that the screens
 * collect; a new language is stored, applied and the activity recreated in it.
 */
@Composable
fun TopBarContent(
    uiState: State<MainUIState>,
    navController: NavHostController,
    topBar: State<Boolean>,
    backstackEntry: State<NavBackStackEntry?>,
    title: MutableState<String>,
    url: MutableState<String?>,
    isFavorite: MutableState<Boolean?>,
    isSorted: MutableIntState,
    model: MainViewModel,
    configuration: Configuration,
    resources: Resources,
    filter: MutableStateFlow<Boolean?>,
    favoriteClick: MutableStateFlow<Boolean?>,
    onEditProfileBack: MutableStateFlow<Boolean?>,
) {
    // This is null when the composition's context is not an Activity, for example a wrapping
    // context. In that case the language still changes, but nothing is recreated.
    val activity = LocalContext.current as? Activity
    // selectedLanguage falls back to English while the UI state has none. A language change runs
    // in order: saving it first keeps the choice when the activity is recreated, setLocale and
    // updateConfiguration put it into the current resources, and recreate comes last. The filter,
    // favourite and back buttons each set their flow to true. A MutableStateFlow emits only when
    // its value changes, so a tap while the value is still true reaches no collector until the
    // consumer sets it back.
    TopBar(
        modifier = Modifier.fillMaxWidth(),
        showTopBar = topBar.value,
        route = backstackEntry.value?.destination?.route,
        navController = navController,
        title = title.value,
        shareUrl = url.value,
        isFavorite = isFavorite.value,
        gallerySortIcon = isSorted.intValue,
        selectedLanguage = uiState.value.selectedLanguage ?: MyLanguage.English,
        onLanguageChange = { language ->
            model.saveSelectedLanguage(language)
            configuration.setLocale(Locale(language.locale))
            resources.updateConfiguration(configuration, resources.displayMetrics)
            model.updateRedraw()
            // the screens read their texts again in the new language
            activity?.recreate()
        },
        onFilterClick = { filter.value = true },
        onFavoriteClick = { favoriteClick.value = true },
        onBack = { onEditProfileBack.value = true },
    )
}
