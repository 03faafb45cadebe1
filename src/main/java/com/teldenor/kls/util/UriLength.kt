/*
 * Finds a Uri's size in bytes. The asset file descriptor's length is tried first, then the
 * provider's OpenableColumns.SIZE column for content-scheme Uris, and UNKNOWN_LENGTH (-1) is
 * returned when neither gives a value.
 */
package com.teldenor.kls.util

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException

fun Uri.length(contentResolver: ContentResolver): Long {
    // A missing file becomes null so the column query below is still tried.
    val assetFileDescriptor = try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        null
    }
    // use closes the descriptor once its length has been read.
    val length = assetFileDescriptor?.use { descriptor -> descriptor.length }
        ?: AssetFileDescriptor.UNKNOWN_LENGTH
    if (length != AssetFileDescriptor.UNKNOWN_LENGTH) return length

    // Fall back to the size column reported by the content provider
    if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {

        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex != -1) {
                it.moveToFirst()
                // Any read failure, such as a null or empty cursor row, yields UNKNOWN_LENGTH.
                return try {
                    it.getLong(sizeIndex)
                } catch (ignored: Throwable) {
                    AssetFileDescriptor.UNKNOWN_LENGTH
                }
            }
        }
    }

    return AssetFileDescriptor.UNKNOWN_LENGTH
}
