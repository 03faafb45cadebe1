package com.teldenor.kls.ui.home

internal class StoryScreenStoryScreenClosure1x1x1x1x4(private val vm: StoriesViewModel) : (String) -> Unit {
    override fun invoke(storyId: String) {
        vm.viewStory(storyId)
    }
}
