/*
 * Lays out a statistics tab: for each Statistics entry it draws a row with the image and name,
 * then a one-row table passed to MyTable. The column headers come from the stats string array. A
 * map from each header to its list of cell values is filled by fixed indexes 0 to 15, so the order
 * of the array decides which value lands under which heading.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.teldenor.kls.R
import com.teldenor.kls.model.Statistics
import com.teldenor.kls.ui.components.MyTable

@Composable
fun MatchStatsTab(list: List<Statistics>?) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // A null list draws only the top spacer, and an empty list draws the same.
        list?.forEach {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                AsyncImage(model = it.imageUrl, contentDescription = null, modifier = Modifier.height(50.dp))
                Spacer(modifier = Modifier.width(10.dp))
                // Without a name, the row shows just the image.
                it.name?.let { it1 ->
                    Text(text = it1, style = MaterialTheme.typography.bodyLarge
                        .copy(color= MaterialTheme.colorScheme.primary))
                }
            }
            Spacer(modifier = Modifier.height(10.dp))

            // The array must hold at least 16 entries, since indexes 0 to 15 are read below; a
            // shorter array throws IndexOutOfBoundsException.
            val allStatList = stringArrayResource(R.array.stats)
            // Wrapping the single entry means each table has exactly one data row, and each column
            // list ends up with one value.
            val statList = listOf(it)

            // One column of values per stat header, filled from each statistics entry
            val allData = mutableMapOf<String, MutableList<Any?>>()
            // Keys are the header strings, so two equal headers share one list and both values are
            // appended to it.
            allStatList.forEach { stat -> allData[stat] = mutableListOf() }
            statList.forEach { i ->
                allData[allStatList[0]]?.add(i.index)
                allData[allStatList[1]]?.add(i.totalPoints)
                // Each pair is joined as text; for example, 3 made and 5 attempted give "3/5".
                allData[allStatList[2]]?.add(i.onePointSuccess+"/"+i.onePointAttempts)
                allData[allStatList[3]]?.add(i.onePointPercentage)
                allData[allStatList[4]]?.add(i.twoPointsSuccess+"/"+i.twoPointsAttempts)
                allData[allStatList[5]]?.add(i.twoPointsPercentage)
                allData[allStatList[6]]?.add(i.threePointsSuccess+"/"+i.threePointsAttempts)
                allData[allStatList[7]]?.add(i.threePointsPercentage)
                allData[allStatList[8]]?.add(i.fieldGoalSuccess+"/"+i.fieldGoalAttempts)
                // The Elvis operator turns a null percentage into an empty string instead of a
                // null entry.
                allData[allStatList[9]]?.add(i.fieldGoalPercentage?:"")
                allData[allStatList[10]]?.add(i.offensiveRebounds+"/"+i.defensiveRebounds)
                allData[allStatList[11]]?.add(i.steals+"/"+i.turnovers)
                allData[allStatList[12]]?.add(i.assists?:"")
                allData[allStatList[13]]?.add(i.blocksMade+"/"+i.blocksReceived)
                allData[allStatList[14]]?.add(i.personalFoulsMade+"/"+i.personalFoulsReceived)
                allData[allStatList[15]]?.add(i.minutes?:"")
            }
            // The same header array is passed as headers and used as the keys of allData, so the
            // two stay in step.
            MyTable(modifier = Modifier, listItems = statList,
                headers = allStatList.toList(),
                cellContent = MatchStatsTabComposables.emptyCell,
                firstHeader = stringResource(R.string.name),
                columnPadding = 10.dp,
                headersWithData = allData,
                headerStyle = MaterialTheme.typography.bodyLarge
                    .copy(color= MaterialTheme.colorScheme.surface, textAlign = TextAlign.Start),
                headerTextPadding = PaddingValues(0.dp))
            // Separates one entry's block from the next.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
