/*
 * Renders a scrolling menu of info entries and passes taps on to a NavController. InfoScreen
 * builds a fixed list of Info values and gives each one to a LazyColumn. Plain entries are drawn
 * by InfoItem and navigate straight to their route. An entry with child entries is drawn by
 * StatsItem, which opens and closes in place and shows its children as smaller InfoItems whose
 * routes go back up through a callback. The only state is the saved expanded flag inside each
 * StatsItem.
 */
package com.teldenor.kls.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.teldenor.kls.R
import com.teldenor.kls.ui.theme.KlsTheme
import java.util.Locale

@Composable
fun InfoScreen(
   navController: NavController,
   innerPadding: PaddingValues
) {
   // The list is rebuilt on every recomposition. Each entry pairs an icon drawable and a string
   // resource with either a route string or a list of child entries. The stats entry gets child
   // entries here instead of a route, so InfoScreen sends it to StatsItem.
   val infos = listOf(
      Info(R.drawable.ic_teams, R.string.teams, "teams"),
      Info(R.drawable.ic_player, R.string.players, "players"),
      Info(R.drawable.ic_table, R.string.table, "table"),
      Info(
         R.drawable.ic_stats,
         R.string.stats,
         items = listOf(
            Info(R.drawable.ic_team_stats, R.string.stats_team, "team_stats"),
            Info(R.drawable.ic_player_stats, R.string.stats_player, "player_stats")
         )
      ),
      Info(R.drawable.ic_news, R.string.news, "news/news"),
      Info(R.drawable.ic_organisation, R.string.organisation, "organization"),
      Info(R.drawable.ic_partners, R.string.partners, "partners"),
      Info(R.drawable.ic_gallery, R.string.gallery, "albums")
   )

   // Only the top of innerPadding is applied. The bottom gap comes from contentPadding instead,
   // and the 78dp horizontal padding narrows every card inside the full-size column.
   LazyColumn(
      modifier = Modifier
         .padding(top = innerPadding.calculateTopPadding())
         .fillMaxSize()
         .padding(horizontal = 78.dp),
      contentPadding = PaddingValues(top = 50.dp, bottom = 90.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      // The key is the string resource id, so no two entries may share one, since LazyColumn
      // rejects duplicate keys. contentType keeps plain and expandable rows apart, so a
      // composition is reused only between rows of the same shape.
      items(
         infos,
         key = { it.text },
         contentType = { it.items != null }
      ) { info ->
         // Entries with sub items expand in place, the others navigate directly
         if (info.items == null) {
            // If an entry has a null route, tapping it does nothing.
            InfoItem(info = info) {
               info.route?.let { navController.navigate(it) }
            }
         } else {
            StatsItem(info = info) { route ->
               navController.navigate(route)
            }
         }
      }
   }
}

@Composable
fun InfoItem(
   modifier: Modifier = Modifier,
   info: Info,
   fontSize: TextUnit = 18.sp,
   onClick: () -> Unit
) {
   // Remembered so that the same source survives recomposition. With indication set to null below,
   // a tap shows no ripple.
   val interactionSource = remember { MutableInteractionSource() }

   // Shadow and background come before the padding, so the 9dp sits inside the card. The clickable
   // is added after it, so the top and bottom 9dp strips do not take taps.
   val itemModifier = modifier
      .shadow(
         elevation = 4.dp,
         shape = RoundedCornerShape(10.dp)
      )
      .fillMaxWidth()
      .background(
         color = MaterialTheme.colorScheme.surface,
         shape = RoundedCornerShape(10.dp)
      )
      .padding(vertical = 9.dp)
      .clickable(
         interactionSource = interactionSource,
         indication = null,
         onClick = { onClick() }
      )

   Row(
      modifier = itemModifier,
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
   ) {
      Icon(
         painter = painterResource(info.icon),
         contentDescription = stringResource(info.text),
         modifier = Modifier,
         tint = MaterialTheme.colorScheme.primary
      )

      Spacer(modifier = Modifier.width(10.dp))

      // Locale.ROOT makes the upper-casing the same on every device, whatever its language
      // setting.
      Text(
         text = stringResource(info.text).uppercase(Locale.ROOT),
         style = MaterialTheme.typography.titleLarge.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = fontSize
         )
      )
   }
}

@Composable
fun StatsItem(
   modifier: Modifier = Modifier,
   info: Info,
   onClick: (String) -> Unit
) {
   // Starts collapsed. rememberSaveable keeps the flag through configuration changes and while the
   // row is scrolled out of the LazyColumn.
   var expanded by rememberSaveable { mutableStateOf(false) }

   val interactionSource = remember { MutableInteractionSource() }

   val itemModifier = modifier
      .shadow(
         elevation = 4.dp,
         shape = RoundedCornerShape(10.dp)
      )
      .fillMaxWidth()
      .background(
         color = MaterialTheme.colorScheme.surface,
         shape = RoundedCornerShape(10.dp)
      )
      .padding(vertical = 9.dp)

   Column(modifier = itemModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
      // Only this header row toggles expanded, so taps on the child items below reach their own
      // handlers instead.
      Row(
         modifier = modifier
            .fillMaxWidth()
            .clickable(
               interactionSource = interactionSource,
               indication = null,
               onClick = { expanded = !expanded }
            ),
         horizontalArrangement = Arrangement.Center,
         verticalAlignment = Alignment.CenterVertically
      ) {
         Icon(
            painter = painterResource(info.icon),
            contentDescription = stringResource(info.text),
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.primary
         )

         Spacer(modifier = Modifier.width(10.dp))

         Text(
            text = stringResource(info.text).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.titleLarge.copy(
               color = MaterialTheme.colorScheme.primary,
               fontSize = 18.sp
            )
         )

         Spacer(modifier = Modifier.width(20.dp))

         // The arrow is drawn at 180 degrees when collapsed and at 90 degrees when expanded.
         Icon(
            modifier = Modifier
               .height(16.dp)
               .graphicsLayer { rotationZ = if (expanded) 90f else 180f },
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
         )
      }

      if (expanded) {
         Spacer(modifier = Modifier.height(10.dp))

         // The lambda parameter hides the outer info, so inside this block info means the child.
         // Each child's route goes to onClick, a child with a null route ignores taps, and the
         // spacer after every child, the last one included, leaves a gap at the bottom of the
         // card.
         info.items?.forEach { info ->
            InfoItem(
               modifier = Modifier.padding(horizontal = 10.dp),
               info = info,
               fontSize = 14.sp
            ) {
               info.route?.let(onClick)
            }

            Spacer(modifier = Modifier.height(10.dp))
         }
      }
   }
}

/**
 * Draws the screen inside the app theme with a fresh NavController and zero padding.
 */
@Preview(widthDp = 300, heightDp = 700)
@Composable
fun PreviewInfoScreen() {
   KlsTheme {
      InfoScreen(
         navController = rememberNavController(),
         innerPadding = PaddingValues(0.dp)
      )
   }
}
