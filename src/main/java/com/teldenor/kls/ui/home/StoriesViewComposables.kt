/*
 * Provides a ready-made composable for previewing StoriesView without network data. It is a lambda
 * that lays the row out full width on white and feeds it five hard-coded BaseStory items. Each
 * item wraps a Team built by position, with only its first three arguments and its last one set.
 * Only the first item passes true as its BaseStory flag, so the preview shows that case beside
 * four false ones.
 */
package com.teldenor.kls.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.teldenor.kls.model.BaseStory
import com.teldenor.kls.model.Team

/**
 * Being internal, the object and its lambda are reachable only inside this module. The lambda is
 * stored as a val, so it is built once, when the object is first accessed, and can be invoked from
 * any composable context such as a preview function. The five items reuse three image URLs and two
 * display names, while each item's first Team argument is a different string. Every Team argument
 * is passed by position, so any change to that constructor's parameter list means updating all
 * five calls here.
 */
internal object StoriesViewComposables {
   // Sample stories shown in the preview; the click handler does nothing.
   internal val storiesViewPreview: @Composable () -> Unit = {
      StoriesView(
         Modifier.fillMaxWidth().background(Color.White),
         listOf(
            BaseStory(
               true,
               Team(
                  "gdgd",
                  "KKCZ",
                  "https://media.example/images/story-1.jpeg",
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  "KKCZ"
               )
            ),
            BaseStory(
               false,
               Team(
                  "ioo",
                  "KK Partizan",
                  "https://media.example/images/story-2.png",
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  "KK Partizan"
               )
            ),
            BaseStory(
               false,
               Team(
                  "saaa",
                  "KK Partizan",
                  "https://media.example/images/story-3.jpeg",
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  "KK Partizan"
               )
            ),
            BaseStory(
               false,
               Team(
                  "uyt",
                  "KKCZ",
                  "https://media.example/images/story-1.jpeg",
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  "KKCZ"
               )
            ),
            BaseStory(
               false,
               Team(
                  "poliu",
                  "KK Partizan",
                  "https://media.example/images/story-3.jpeg",
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  null,
                  "KK Partizan"
               )
            )
         )
      ) { }
   }
}
