/*
 * Converts NewsElement to and from JSON with Moshi's streaming reader and writer. The field
 * adapters are looked up once from the given Moshi instance and reused on every call. fromJson
 * reads keys in any order into locals and builds the element only after the object closes. toJson
 * writes all five keys in a fixed order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsElementJsonAdapter(moshi: Moshi) : JsonAdapter<NewsElement>() {
    /**
     * selectName returns a key's position in this list, so each index must match its branch in
     * fromJson; reordering one without the other sends values to the wrong field.
     */
    private val options = JsonReader.Options.of("id", "sequence_number", "type", "content", "image_url")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "sequenceNumber")
    private val nullableElementTypeAdapter = moshi.adapter<ElementType>(ElementType::class.java, emptySet(), "type")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): NewsElement {
        reader.beginObject()

        var id: String? = null
        var sequenceNumber: Int? = null
        var type: ElementType? = null
        var content: String? = null
        var imageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws here, while a missing id is caught after the loop; a
                // repeated key overwrites, so {"id":"a","id":"b"} yields id b.
                0    -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1    -> sequenceNumber = nullableIntAdapter.fromJson(reader)
                2    -> type = nullableElementTypeAdapter.fromJson(reader)
                3    -> content = nullableStringAdapter.fromJson(reader)
                4    -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1   -> { // unknown name, skip
                    // Skipping both the name and the value drops the unknown key together with its
                    // whole value, nested parts included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any field other than id that was never set stays null in the result.
        return NewsElement(
            id              = id             ?: throw Util.missingProperty("id", "id", reader),
            sequenceNumber  = sequenceNumber,
            type            = type,
            content         = content,
            imageUrl        = imageUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: NewsElement?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("sequence_number")
        nullableIntAdapter.toJson(writer, value.sequenceNumber)

        writer.name("type")
        nullableElementTypeAdapter.toJson(writer, value.type)

        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewsElement)"
}
