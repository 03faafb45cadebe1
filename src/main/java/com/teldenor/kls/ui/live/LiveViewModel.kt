/*
 * Polls the repository every 15 seconds for today's matches in the current league while the
 * observed lifecycle is resumed, exposing each non-loading result through uiState. onResume starts
 * a loop in viewModelScope that launches a fresh getMatches child each cycle, and onPause cancels
 * it. A successful empty response clears a shared flag that ends the loop, and nothing resets it,
 * so later resumes fetch nothing.
 */
package com.teldenor.kls.ui.live

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class LiveViewModel
    @Inject
    constructor(
        val repo: Repository,
    ) : ViewModel(), DefaultLifecycleObserver {
        private val TAG = "LiveViewModel"
        // Cancelling this loop also cancels any getMatches children still running inside it.
        private var job: Job? = null
        private var shouldLoadNewData: Boolean = true
        private val formatter =
            DateTimeFormatter
                .ofPattern("yyyy-MM-dd")
                .withZone(ZoneId.systemDefault())

        private val _uiState: MutableStateFlow<LiveUIState> = MutableStateFlow(LiveUIState())
        val uiState: StateFlow<LiveUIState> = _uiState.asStateFlow()

        private fun startCollecting() {
            job =
                viewModelScope.launch {
                    // The flag is re-checked each cycle, so polling stops after the delay that
                    // follows an empty result.
                    while (isActive && shouldLoadNewData) {
                        // A child launch keeps a slow fetch from delaying the next cycle.
                        launch {
                            getMatches(LocalDate.now())
                        }
                        delay(15_000)
                    }
                }
        }

        private fun stopCollecting() {
            job?.cancel()
        }

        suspend fun getMatches(date: LocalDate) {
            // Falls back to Leagues.klsId when the config, its data or its current league is null.
            val leagueId = repo.appConfig.data?.data?.currentLeague?.id ?: Leagues.klsId
            val formattedDate = formatter.format(date)
            repo
                .upcomingMatches(
                    league = leagueId,
                    date = formattedDate,
                ).runFlow(
                    viewModelScope,
                ).collect { resource ->
                    if (resource.status != Status.LOADING) {
                        Log.d(TAG, "update data")
                        _uiState.update {
                            it.copy(matches = resource)
                        }
                    }
                    // Errors and null data leave polling running.
                    if (resource.status == Status.SUCCESS && resource.data?.data?.isEmpty() == true) {
                        Log.d(TAG, "empty data set")
                        shouldLoadNewData = false
                    }
                }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            startCollecting()
            Log.d(TAG, "onResume")
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            Log.d(TAG, "onPause")
            stopCollecting()
        }
    }
