/*
 * Click handler that points a pager at a chosen photo by storing that photo's position in shared
 * Compose state.
 */
package com.teldenor.kls.ui.gallery

import androidx.compose.runtime.MutableState
import com.teldenor.kls.model.FileDto

internal class SetPagerIndexAction(
    private val photos: List<FileDto>,
    private val photo: FileDto,
    private val pagerCurrentIndexState: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        // indexOf compares by equality and gives -1 when the photo is not in photos.
        pagerCurrentIndexState.value = photos.indexOf(photo)
    }
}
