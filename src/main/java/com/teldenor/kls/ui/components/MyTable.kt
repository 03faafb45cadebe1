/*
 * Renders a table whose first column stays fixed while the data columns to its right scroll
 * horizontally, both inside one vertically scrolling column so they move together vertically. The
 * fixed column shows firstHeader, then one caller-drawn cell per list item, each followed by a
 * divider. Each data column takes its title from headers and its values from headersWithData under
 * the same key, shown with toString. Rows line up only by fixed heights, so a cellContent row
 * matches a data row only when it is as tall as rowHeight plus its divider.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * The order of headers sets the column order. A header with no entry in headersWithData still gets
 * a header cell, but no data rows. The number of listItems and the length of each data list are
 * never compared.
 */
@Composable
fun <ListItemType, OtherType> MyTable(
    modifier: Modifier = Modifier,
    listItems: List<ListItemType>,
    headers: List<String>,
    verticalScroll: ScrollState = rememberScrollState(),
    horizontalScroll: ScrollState = rememberScrollState(),
    cellContent: @Composable (ListItemType) -> Unit,
    firstHeader: String,
    headerHeight: Dp = 32.dp,
    rowHeight: Dp = 50.dp,
    columnPadding: Dp = 20.dp,
    headersWithData: Map<String, List<OtherType>>,
    headerStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = MaterialTheme.colorScheme.surface,
        textAlign = TextAlign.Center
    ),
    dataStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Center
    ),
    firstColumnWidth: Dp = 136.dp,
    headerTextPadding: PaddingValues = PaddingValues()
) {

    // Read here in composable scope because the drawBehind lambdas below are draw scopes and
    // cannot read MaterialTheme.
    val backgroundRectColor = MaterialTheme.colorScheme.primary
    // The caller's modifier comes before verticalScroll, so its size constraints apply to the
    // scroll viewport, not to the content.
    Column(
        modifier = Modifier.then(modifier)
            .verticalScroll(verticalScroll)
    ) {
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Fixed at firstColumnWidth so the data columns start at the same x on every row.
            Column(
                modifier = Modifier.shadow(
                    elevation = 12.dp
                ).background(MaterialTheme.colorScheme.surface).width(firstColumnWidth)
            ) {
                Text(
                    text = firstHeader,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(headerHeight)
                        .background(backgroundRectColor)
                        .wrapContentHeight()
                        .padding(headerTextPadding)
                        .drawBehind {
                            // separator line at the right edge of the first header cell
                            if (firstColumnWidth > 0.dp) {
                                // A stroke of 2 dp in pixels, drawn at the right edge. It runs
                                // from four strokes above the top down to 25 dp. At density 2 that
                                // is a 4 px stroke from y = -16 px to y = 50 px. Since drawBehind
                                // follows padding, size is the area inside headerTextPadding.
                                val strokeWidth = 2 * density
                                drawLine(
                                    color = Color.White,
                                    start = Offset(size.width, 0f - strokeWidth - strokeWidth - strokeWidth - strokeWidth),
                                    end = Offset(size.width, 25 * density),
                                    strokeWidth = strokeWidth
                                )
                            }
                        },
                    style = headerStyle
                )
                // Items are emitted without keys, so each cell's state follows its position in the
                // list.
                listItems.forEach { listItem ->
                    Column() {
                        cellContent(listItem)
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.wrapContentWidth().horizontalScroll(horizontalScroll)
            ) {
                // The size state is remembered per position in this loop. It starts at zero, so on
                // the first frame the header background and dividers have no width, until
                // onSizeChanged reports the real size.
                headers.forEach { header ->
                    var size by remember { mutableStateOf(IntSize.Zero) }
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .onSizeChanged { size = it }
                            .wrapContentWidth()
                            .drawBehind {
                                // header background spanning the measured column width
                                val top = 0f
                                // The rectangle is headerHeight tall; its width comes from the
                                // size last reported by onSizeChanged.
                                drawRect(
                                    color = backgroundRectColor,
                                    topLeft = Offset(0f, top),
                                    size = Size(size.width.toFloat(), headerHeight.toPx())
                                )
                            }
                    ) {
                        // Its height equals the drawn rectangle's height, so the title sits
                        // exactly on the coloured band.
                        Text(
                            text = header,
                            modifier = Modifier
                                .height(headerHeight)
                                .fillMaxWidth()
                                .padding(horizontal = columnPadding)
                                .wrapContentHeight(),
                            style = headerStyle
                        )
                        // The safe call skips a missing key. Each value becomes a rowHeight-tall
                        // text followed by a divider.
                        headersWithData[header]?.forEach { item ->
                            Text(
                                text = item.toString(),
                                modifier = Modifier.height(rowHeight).wrapContentHeight(),
                                style = dataStyle
                            )

                            // The measured width is converted from pixels to dp for the divider.
                            // For example, 300 px at density 2 gives 150 dp. Because this reads
                            // size during composition, every size change recomposes the column.
                            val density = LocalDensity.current
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .width(with(density) { size.width.toDp() })
                                    .height(1.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
