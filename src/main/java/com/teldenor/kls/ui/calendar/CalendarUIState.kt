/*
 * Holds calendar screen state: loaded match dates and matches as Resource results, plus the chosen
 * day and month.
 */
package com.teldenor.kls.ui.calendar

import co.selrovio.retrofit_resource.Resource

import com.teldenor.kls.model.Match
import com.teldenor.kls.model.base.ApiError
import com.teldenor.kls.model.base.DataList

import java.time.Instant
import java.time.LocalDate

/**
 * Defaults are null; copy() is shallow, so copies share one visibleDates map.
 */
data class CalendarUIState(
    val dates: Resource<DataList<Instant>, ApiError>? = null,
    val selectedDate: LocalDate? = null,
    val selectedMonth: LocalDate? = null,
    val matches: Resource<DataList<Match>, ApiError>? = null,
    val visibleDates: MutableMap<LocalDate, List<LocalDate>> = mutableMapOf()
)
