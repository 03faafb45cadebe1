/*
 * Adapts a per-item key function into an index-based one by reading items at that position.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.model.FileDto

private class PhotoKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<FileDto>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
