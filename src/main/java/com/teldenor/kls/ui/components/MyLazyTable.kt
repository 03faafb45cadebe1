package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.teldenor.kls.model.Statistics
import eu.wewox.lazytable.LazyTable
import eu.wewox.lazytable.LazyTableItem
import eu.wewox.lazytable.LazyTableState
import eu.wewox.lazytable.lazyTableDimensions
import eu.wewox.lazytable.lazyTablePinConfiguration

/**
 * Lazy statistics table: one header row in contentTextStyle, then one row per item. The first
 * column (the name) and the header stay pinned while the rest scrolls both ways.
 */
@Composable
fun MyLazyTable(
    listItems: List<Statistics>,
    headers: List<String>,
    tableState: LazyTableState,
    cellContent: @Composable (Statistics, Int) -> Unit,
    contentTextStyle: TextStyle
) {
    val columns = headers.size
    val stats = rememberUpdatedState(listItems)
    LazyTable(
        state = tableState,
        pinConfiguration = lazyTablePinConfiguration(columns = 1, rows = 1),
        dimensions = lazyTableDimensions({ if (it == 0) 160.dp else 80.dp }, { 48.dp })
    ) {
        items(columns, layoutInfo = { LazyTableHeaderLayout(columns)(it) }) {
            LazyTableHeaderCell(headers, contentTextStyle)(it)
        }
        items(stats.value.size * columns, layoutInfo = { LazyTableItem(it % columns, it / columns + 1) }) {
            LazyTableRowCell(columns, stats, contentTextStyle.copy(color = Color.Unspecified)) { stat ->
                cellContent(stat, 0)
            }(it)
        }
    }
}

/**
 * Data cell: the statistic of the given column, which counts from 1 after the name column.
 */
@Composable
fun Cell(stat: Statistics, column: Int, style: TextStyle) {
    Box(Modifier.fillMaxSize().padding(horizontal = 8.dp), contentAlignment = Alignment.CenterStart) {
        Text(text = stat.displayValues?.getOrNull(column - 1).orEmpty(), style = style)
    }
}
