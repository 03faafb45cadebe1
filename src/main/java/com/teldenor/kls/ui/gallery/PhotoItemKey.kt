/*
 * Maps every photo to the same constant string key, ignoring the photo's fields.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.model.FileDto

private val PhotoItemKey: (FileDto) -> String = {
    "photo_item"
}
