/*
 * Moshi adapter that reads and writes OffsetDateTime as its ISO-8601 text form, mapping JSON null
 * to Kotlin null in both directions.
 */
package com.teldenor.kls.repository.base

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime

class MoshiDateAdapter : JsonAdapter<OffsetDateTime>() {
    @Synchronized
    @SuppressLint("NewApi")
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        // The null token is consumed so the reader advances; any other token must be a string that
        // OffsetDateTime.parse accepts, or parsing throws.
        return if (reader.peek() == JsonReader.Token.NULL) reader.nextNull()
        else OffsetDateTime.parse(reader.nextString())
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, time: OffsetDateTime?) {
        if (time == null) writer.nullValue()
        else writer.value(time.toString())
    }
}
