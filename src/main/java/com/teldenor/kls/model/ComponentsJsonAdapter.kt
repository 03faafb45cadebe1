/*
 * Converts Components to and from a JSON object with one key, leagues, whose array is decoded
 * through Moshi's adapter for List<League>. Reading loops over the names, keeps the last leagues
 * value seen and skips other keys. After the object closes, it throws if leagues never appeared.
 * Writing emits just that key.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComponentsJsonAdapter(moshi: Moshi) : JsonAdapter<Components>() {
    private val options: JsonReader.Options = JsonReader.Options.of("leagues")

    private val listOfLeagueAdapter: JsonAdapter<List<League>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, League::class.java), emptySet(),
            "leagues")

    override fun toString(): String = "GeneratedJsonAdapter(Components)"

    override fun fromJson(reader: JsonReader): Components {
        var leagues: List<League>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for leagues throws at once, while an empty array passes through
                    // as an empty list.
                    leagues = listOfLeagueAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("leagues", "leagues", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") return Components(
            leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Components?) {
        // Null is refused here, and the message points callers that must write null to nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagues")
        listOfLeagueAdapter.toJson(writer, value.leagues)
        writer.endObject()
    }
}
