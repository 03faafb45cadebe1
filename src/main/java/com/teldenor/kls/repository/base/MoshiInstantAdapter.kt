/*
 * Moshi adapter that stores an Instant as a JSON number of epoch seconds, mapping JSON null to
 * Kotlin null in both directions.
 */
package com.teldenor.kls.repository.base

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import kotlin.math.roundToLong

class MoshiInstantAdapter : JsonAdapter<Instant>() {
    @Synchronized
    @SuppressLint("NewApi")
    override fun fromJson(reader: JsonReader): Instant? {
        // nextDouble accepts integer or fractional numbers, and roundToLong drops the sub-second
        // part, so 12.6 becomes Instant.ofEpochSecond(13).
        return if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
        else Instant.ofEpochSecond(reader.nextDouble().roundToLong())
    }

    /**
     * Writes epoch seconds, as fromJson reads them.
     */
    @Synchronized
    override fun toJson(writer: JsonWriter, instant: Instant?) {
        if (instant == null) writer.nullValue()
        else writer.value(instant.epochSecond)
    }
}
