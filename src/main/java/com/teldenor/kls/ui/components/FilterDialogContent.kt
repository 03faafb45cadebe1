/*
 * Renders the team filter dialog body: an uppercased title, a divider, a 350 dp scrolling list of
 * teams, and Save and Close buttons. The selection lives in the caller's selectedTeamsState. Each
 * row reads it to decide isSelected, and a click runs ToggleTeamSelection, which writes a new list
 * back so the rows recompose. Save hands the current list to onConfirm, while Close only calls
 * onDismiss and leaves the state as it is.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.teldenor.kls.R
import com.teldenor.kls.model.Team
import com.teldenor.kls.ui.theme.BlueDivider

internal class FilterDialogContent(
    private val teams: List<Team>,
    private val selectedTeamsState: MutableState<List<Team>>,
    private val onConfirm: (List<Team>) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.select_team).uppercase(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp
                ),
                modifier = Modifier.padding(start = 50.dp, end = 50.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            Divider(color = BlueDivider, modifier = Modifier)

            Spacer(modifier = Modifier.height(16.dp))

            // The fixed 350 dp height keeps a long team list scrolling inside the dialog, with the
            // buttons staying below it.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier.height(350.dp)
            ) {
                // Rows are keyed by team id, so ids must be unique, because LazyColumn rejects
                // duplicate keys; every row shares one content type.
                items(
                    items = teams,
                    key = FilterTeamKey,
                    contentType = FilterTeamContentType
                ) { team ->
                    val isSelected = selectedTeamsState.value.contains(team)
                    // remember keeps one ToggleTeamSelection per row across recompositions. It
                    // holds the state object rather than a copy of its value, so later clicks
                    // still see the latest selection. isSelected relies on Team equality, because
                    // that is what contains uses.
                    TeamItem(
                        team = team,
                        isSelected = isSelected,
                        onItemClick = remember { ToggleTeamSelection(selectedTeamsState) }
                    )
                }

            }

            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The state is read inside the click lambda, so Save passes the selection as it
                // stands at click time.
                KlsButton(
                    text = stringResource(id = R.string.save),
                    modifier = Modifier.width(110.dp),
                    cornerRadius = 32.dp,
                    onClick = { onConfirm(selectedTeamsState.value) },
                )
                Spacer(modifier = Modifier.width(15.dp))
                KlsButton(
                    text = stringResource(id = R.string.close),
                    modifier = Modifier.width(110.dp),
                    cornerRadius = 32.dp,
                    textColor = MaterialTheme.colorScheme.onPrimary,
                    color = MaterialTheme.colorScheme.primary,
                    onClick = { onDismiss() }
                )
            }
        }
    }
}
