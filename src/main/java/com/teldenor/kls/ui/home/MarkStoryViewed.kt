/*
 * Passes each story id it receives to the view model's viewStory.
 */
package com.teldenor.kls.ui.home

internal class MarkStoryViewed(private val vm: StoriesViewModel) : (String) -> Unit {
    override fun invoke(storyId: String) {
        vm.viewStory(storyId)
    }
}
