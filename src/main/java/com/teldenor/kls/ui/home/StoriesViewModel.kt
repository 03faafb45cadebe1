/*
 * Keeps the stories screen state in one StateFlow of StoryUIState. On creation it collects the
 * repository's story list and stores each response in stories. Each successful response then
 * starts a separate collection per listed team, which stores that team's story response in
 * storiesResources under the team id. viewStory sends a view request and waits for the first
 * result that is not loading.
 */
package com.teldenor.kls.ui.home

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StoriesViewModel @Inject constructor(
    val state: SavedStateHandle, val repo: Repository
) : ViewModel() {

    val teamId: StateFlow<String> = state.getStateFlow("teamId", "")

    private val _uiState = MutableStateFlow(StoryUIState())
    val uiState: StateFlow<StoryUIState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            getStories()
        }
    }

    private suspend fun getStories() {
        val res = repo.stories().runFlow(viewModelScope)

        res.collect { response ->
            _uiState.update {
                it.copy(stories = response)
            }

            val currentStories = response.data?.data

            // Team loads start only on SUCCESS, and every successful emission launches them again
            // for each listed team.
            if (response.status == Status.SUCCESS) {

                // Load the stories of every team in parallel.
                currentStories?.forEach {
                    viewModelScope.launch {
                        getStory(it.team.id)
                    }
                }
            }
        }
    }

    internal suspend fun getStory(teamId: String) {
        val res = repo.story(teamId).runFlow(viewModelScope)

        res.collect { response ->
            _uiState.update {
                // The map is copied so each update yields a new state; update retries on
                // contention, so concurrent team writes are not lost.
                val currentStories = it.storiesResources.toMutableMap()
                currentStories[teamId] = response

                it.copy(storiesResources = currentStories)
            }
        }
    }

    fun viewStory(storyId: String) {
        viewModelScope.launch {
            // first stops collecting at the first non-LOADING response, and only SUCCESS is
            // logged.
            repo.viewStory(storyId).runFlow(viewModelScope).first { it.status != Status.LOADING }.let { response ->
                if (response.status == Status.SUCCESS) {
                    Log.d("STORY", "VIEWED")
                }
            }
        }
    }
}
