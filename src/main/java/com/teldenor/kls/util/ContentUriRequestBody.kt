/*
 * Streams a content Uri as an OkHttp request body without loading it into memory. The media type
 * and length come from the ContentResolver, and writeTo copies the stream into the sink.
 */
package com.teldenor.kls.util

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri
): RequestBody() {

    /**
     * Null when the resolver has no type for the Uri or the type cannot be parsed.
     */
    override fun contentType(): MediaType? = contentResolver.getType(contentUri)?.toMediaTypeOrNull()

    /**
     * May be -1 (UNKNOWN_LENGTH), which OkHttp treats as an unknown length.
     */
    override fun contentLength(): Long = contentUri.length(contentResolver)

    override fun writeTo(sink: BufferedSink) {
        val inputStream = contentResolver.openInputStream(contentUri)
            ?: throw IOException("Couldn't open content URI for reading")
        // use closes the source even if the write throws.
        inputStream.source().use { inputStreamSource ->
            sink.writeAll(inputStreamSource)
        }
    }
}
