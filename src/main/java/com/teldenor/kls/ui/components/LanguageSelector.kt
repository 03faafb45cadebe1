/*
 * Shows a flag button at the right edge of a Box that opens a dropdown for choosing Serbian or
 * English. LanguageSelector keeps only whether the menu is open. Tapping the button opens it, and
 * each LanguageItem row reports its language through onRegionChange and then closes the menu. The
 * button's flag comes from selectedLanguage, so the caller must pass the new choice back in for
 * the icon to change.
 */
package com.teldenor.kls.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.teldenor.kls.ui.MyLanguage

/**
 * One menu row showing the language's localized name with its flag as a trailing icon; clicks go
 * straight to onLanguageChange.
 */
@Composable
private fun LanguageItem(
    language: MyLanguage,
    onLanguageChange: () -> Unit,
) = DropdownMenuItem(
    text = {
        Text(
            text = stringResource(language.nameRes),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    },
    onClick = onLanguageChange,
    trailingIcon = {
        Image(
            painter = painterResource(language.iconRes),
            contentDescription = null,
            modifier = Modifier
                .width(23.dp)
                .shadow(4.dp)
        )
    }
)

/**
 * Must be called inside a BoxScope because it aligns itself with align(Alignment.CenterEnd).
 */
@Composable
fun BoxScope.LanguageSelector(
    selectedLanguage: MyLanguage,
    onRegionChange: (MyLanguage) -> Unit
) {
    // Kept with remember, so it survives recomposition but not recreation of the composition.
    var expanded by remember { mutableStateOf(false) }

    IconButton(
        onClick = { expanded = true },
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = 40.dp),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = Color.Unspecified
        )
    ) {
        // Only the passed-in language is shown; choosing a row does not change this by itself.
        Image(
            painter = painterResource(selectedLanguage.iconRes),
            contentDescription = null,
            modifier = Modifier
                .shadow(4.dp)
                .width(23.dp)
        )
        // Placed inside the button's content so the menu is anchored to the button; dismissing by
        // tapping outside resets expanded.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .background(MaterialTheme.colorScheme.surface),
        ) {
            // Reports the choice first, then closes the menu.
            LanguageItem(
                language = MyLanguage.Serbian,
                onLanguageChange = {
                    onRegionChange(MyLanguage.Serbian)
                    expanded = false
                }
            )
            // Same pattern as the Serbian row.
            LanguageItem(
                language = MyLanguage.English,
                onLanguageChange = {
                    onRegionChange(MyLanguage.English)
                    expanded = false
                }
            )
        }
    }
}
