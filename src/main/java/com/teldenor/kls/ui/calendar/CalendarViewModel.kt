/*
 * Drives the calendar screen. On creation it collects the league's match dates, selects the
 * earliest one as the selected date and month, and builds a list of visible days for each month.
 * Selecting a date cancels the previous matches collector and starts a new one for that date. All
 * screen state lives in one MutableStateFlow that is exposed read-only and replaced through copy
 * on every change, so dates must load before pickDate triggers the first matches request.
 */
package com.teldenor.kls.ui.calendar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.selrovio.retrofit_resource.Status
import com.teldenor.kls.repository.Leagues
import com.teldenor.kls.repository.Repository
import com.teldenor.kls.runFlow
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.stream.Collectors
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CalendarViewModel @Inject constructor(
    var state: SavedStateHandle,
    val repo: Repository
) : ViewModel() {

    /**
     * Turns a LocalDate into a year-month-day string with a four-digit year for the matches
     * request; a LocalDate carries no instant, so the zone has no effect on this output.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault())

    private val _uiState = MutableStateFlow(CalendarUIState())

    /**
     * UIState for the calendar screen
     */
    val uiState: StateFlow<CalendarUIState> = _uiState.asStateFlow()

    // The collector of the selected date's matches.
    private var matchesJob: Job? = null

    /**
     * Runs in viewModelScope, so the dates collection ends when the ViewModel is cleared; getDates
     * suspends for as long as the flow keeps emitting.
     */
    init {
        viewModelScope.launch {
            getDates()
        }
    }

    /**
     * Collect `dates`
     */
    private suspend fun getDates() {
        // Falls back to Leagues.klsId whenever the config, its data or its current league is null.
        val leagueId = repo.appConfig.data?.data?.currentLeague?.id
            ?: Leagues.klsId
        repo.dates(leagueId).runFlow(viewModelScope)
            .collect { resource ->
                _uiState.update {
                    // Every emission is stored first, including loading and error states, before
                    // any branch below runs.
                    it.copy(dates = resource)
                }
                // Only a successful, empty list takes this branch. Null data falls to the else
                // branch, where the let does nothing.
                if (resource.status == Status.SUCCESS && resource.data?.data?.isEmpty() == true) {
                    // No dates returned: fall back to today
                    val fakeData = listOf(
                        Instant.now(),
                    )
                    // With a one-item list, the minimum is now, so both today's date and today's
                    // month are selected; pickMonth receives that day as-is rather than the first
                    // of the month.
                    fakeData.minOrNull()?.let { minDate ->
                        pickDate(LocalDate.ofInstant(minDate, ZoneId.systemDefault()))
                        pickMonth(LocalDate.ofInstant(minDate, ZoneId.systemDefault()))
                    }
                    // Keeps the first instant seen for each calendar month, so each month is
                    // processed once; instants on the 3rd and the 20th of one month collapse to
                    // the 3rd.
                    fakeData.distinctBy { date ->
                        LocalDate.ofInstant(
                            date,
                            ZoneId.systemDefault()
                        ).with(TemporalAdjusters.firstDayOfMonth())
                    }.map {
                        LocalDate.ofInstant(it, ZoneId.systemDefault())
                    }.forEach { date ->
                        val firstDay = if (YearMonth.from(date) == YearMonth.now()) {
                            // In the current month the list starts at the earliest date rather
                            // than the 1st, so earlier days are left out; every other month starts
                            // at its 1st.
                            LocalDate.ofInstant(
                                fakeData.min(),
                                ZoneId.systemDefault()
                            )
                        } else date.with(TemporalAdjusters.firstDayOfMonth())
                        val lastDay = date.with(TemporalAdjusters.lastDayOfMonth())
                        _uiState.update {
                            it.copy(
                                visibleDates = it.visibleDates.apply {
                                    // Entries are keyed by the month's first day, so a month
                                    // already present has its day list replaced.
                                    put(
                                        date.with(
                                            TemporalAdjusters.firstDayOfMonth()
                                        ), datesBetween(firstDay, lastDay)
                                    )
                                }
                            )
                        }
                    }
                } else {
                    resource.data?.data?.let { dates ->
                        dates.minOrNull()?.let { minDate ->
                            pickDate(LocalDate.ofInstant(minDate, ZoneId.systemDefault()))
                            pickMonth(LocalDate.ofInstant(minDate, ZoneId.systemDefault()))
                        }
                        dates.distinctBy { date ->
                            LocalDate.ofInstant(
                                date,
                                ZoneId.systemDefault()
                            ).with(TemporalAdjusters.firstDayOfMonth())
                        }.map {
                            LocalDate.ofInstant(it, ZoneId.systemDefault())
                        }.forEach { date ->
                            val firstDay = if (YearMonth.from(date) == YearMonth.now()) {
                                // uiState.dates was set to this same resource above, so this is
                                // the earliest of the returned dates.
                                LocalDate.ofInstant(
                                    uiState.value.dates?.data?.data?.min(),
                                    ZoneId.systemDefault()
                                )
                            } else date.with(TemporalAdjusters.firstDayOfMonth())
                            val lastDay = date.with(TemporalAdjusters.lastDayOfMonth())
                            _uiState.update {
                                it.copy(
                                    visibleDates = it.visibleDates.apply {
                                        put(
                                            date.with(
                                                TemporalAdjusters.firstDayOfMonth()
                                            ), datesBetween(firstDay, lastDay)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Collect `matches`
     */
    private suspend fun getMatches(date: LocalDate) {
        val leagueId = repo.appConfig.data?.data?.currentLeague?.id
            ?: Leagues.klsId
        // The date goes to the repository as the formatted string, not as a LocalDate.
        repo.upcomingMatches(leagueId, date = formatter.format(date)).runFlow(viewModelScope)
            .collect { resource ->
                _uiState.update {
                    it.copy(matches = resource)
                }
            }
    }

    /**
     * Change [CalendarUIState.selectedDate]
     * @param date chosen date
     */
    fun pickDate(date: LocalDate) {
        // When isTheSameDay reports true, neither the state nor the collector changes.
        if (!date.isTheSameDay(uiState.value.selectedDate))
            // The also block is part of the if body, so the collector is only restarted when the
            // date changes.
            _uiState.update {
                it.copy(selectedDate = date)
            }.also {
                // Each new date launches its own collector in place of the one before.
                matchesJob?.cancel()
                matchesJob = viewModelScope.launch {
                    getMatches(date)
                }
            }
    }

    /**
     * Change [CalendarUIState.month]
     * @param month first day of chosen month
     */
    fun pickMonth(month: LocalDate) {
        // Unlike pickDate, there is no equality check, so every call writes the state.
        _uiState.update {
            it.copy(selectedMonth = month)
        }
    }

    /**
     * Create a list of dates starting from date [startInclusive] up to and including [endInclusive]
     * @param startInclusive first date in list
     * @param endInclusive last date in list
     * @return list of dates between [startInclusive] and [endInclusive]
     */
    private fun datesBetween(startInclusive: LocalDate, endInclusive: LocalDate): List<LocalDate> {
        // datesUntil excludes its end, so plusDays(1) makes the end inclusive: the 28th to the
        // 30th yields three dates. An equal start and end yields one date, and datesUntil throws
        // IllegalArgumentException if the start is after the end plus one day.
        return startInclusive.datesUntil(endInclusive.plusDays(1)).collect(Collectors.toList())
    }
}
