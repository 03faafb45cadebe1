package com.teldenor.kls.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.teldenor.kls.model.Team
import com.teldenor.kls.ui.theme.LightBlue
import com.teldenor.kls.ui.theme.UncheckedCheckbox

/**
 * The team filter: while [open], a dialog listing [teams] to tick, starting from [selectedTeams];
 * Save gives the ticked teams to [onConfirm].
 */
@Composable
fun FilterDialog(
    open: Boolean,
    teams: List<Team>,
    selectedTeams: List<Team>,
    onConfirm: (List<Team>) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!open) return
    val selection = remember(selectedTeams) { mutableStateOf(selectedTeams) }
    val content = remember(teams, selection) { FilterDialogContent(teams, selection, onConfirm, onDismiss) }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.surface) {
            content()
        }
    }
}

/**
 * One row of the team filter: the team's logo and name, and a check box that shows whether it is
 * chosen. A tap anywhere on the row gives the team to [onItemClick].
 */
@Composable
fun TeamItem(team: Team, isSelected: Boolean, onItemClick: (Team) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(team) }
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = team.logoUrl, contentDescription = null, modifier = Modifier.size(32.dp).clip(RoundedCornerShape(16.dp)))
        Text(team.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onItemClick(team) },
            colors = CheckboxDefaults.colors(checkedColor = LightBlue, uncheckedColor = UncheckedCheckbox)
        )
    }
}
