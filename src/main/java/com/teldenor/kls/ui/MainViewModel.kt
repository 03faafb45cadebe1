/*
 * Merges the repository's app config, user and last-round flows with the local language and redraw
 * flows into one MainUIState flow. saveSelectedLanguage persists the choice and then pushes it
 * into the flow, and updateRedraw only forces a new emission.
 */
package com.teldenor.kls.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import com.teldenor.kls.util.LanguageStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainViewModel @Inject constructor(
    state: SavedStateHandle,
    repo: Repository,
    private val languageStorage: LanguageStorage,
) : ViewModel() {

    private val redraw = MutableStateFlow(false)
    private val language = MutableStateFlow(languageStorage.getSelectedLanguage())

    private val lastRoundKls = repo.lastRound(Leagues.klsId).runFlow(viewModelScope)

    /**
     * The user value is discarded, but a change to it still re-emits the state. Upstream
     * collection stops five seconds after the last subscriber leaves.
     */
    val uiState = combine(
        repo.appConfig.runFlow(viewModelScope),
        repo.user.runFlow(viewModelScope),
        redraw,
        language,
        lastRoundKls,
    ) { appConfig, _, redraw, language, lastRoundKls -> MainUIState(
        appConfig = appConfig,
        selectedLanguage = language,
        redraw = redraw,
        lastRoundKls = lastRoundKls
    ) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), MainUIState())

    /**
     * Stores the language before updating the flow, so storage already holds it when collectors
     * react.
     */
    fun saveSelectedLanguage(language: MyLanguage) {
        languageStorage.saveSelectedLanguage(language)
        this.language.value = language
    }

    /**
     * Flipping the value is needed because a StateFlow ignores an assignment equal to its current
     * value.
     */
    fun updateRedraw() {
        redraw.value = !redraw.value
    }
}
