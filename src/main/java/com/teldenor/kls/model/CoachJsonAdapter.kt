/*
 * Reads and writes a Coach as a JSON object, passing each string to an adapter from the shared
 * Moshi instance. A non-null adapter handles id, name and role, and a nullable one handles license
 * and image_url. Parsing gathers values into local variables while looping over the object's
 * names, then checks after endObject that the three required ones were seen. Writing always emits
 * all five keys in declaration order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoachJsonAdapter(moshi: Moshi) : JsonAdapter<Coach>() {
    /**
     * Indexes 0 to 4 follow this order, so the when branches in fromJson must change with it if a
     * key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "role",
            "license", "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "license")

    override fun toString(): String = "GeneratedJsonAdapter(Coach)"

    override fun fromJson(reader: JsonReader): Coach {
        var id: String? = null
        var name: String? = null
        var role: String? = null
        var license: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields throw on an explicit null, whereas the nullable ones below
                    // just store null.
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    role = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("role", "role", reader)
                }
                3 -> {
                    license = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"c1","name":"x","role":"head","extra":1} selects 0, 1, 2 and -1 and
        // skips extra. It yields a Coach whose license and imageUrl are null. If role were left
        // out instead, this line would throw missingProperty.
        @Suppress("UNCHECKED_CAST") return Coach(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            license = license,
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: Coach?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("license")
        nullableStringAdapter.toJson(writer, value.license)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
