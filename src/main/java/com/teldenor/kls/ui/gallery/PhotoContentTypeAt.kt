/*
 * Adapts a per-item content-type function to take list indices, reading items by position; null
 * results pass through unchanged.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.model.FileDto

private class PhotoContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<FileDto>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
