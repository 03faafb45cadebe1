/*
 * Converts between a JSON object holding one "data" array and a Players value, passing each array
 * element to the Player adapter that Moshi supplies. fromJson reads only "data" and skips every
 * other key; toJson writes the same one-key shape back.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Players>() {

    /**
     * selectName returns 0 when the name is "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfPlayerAdapter: JsonAdapter<List<Player>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Player::class.java
            ),
            emptySet(),
            "playerList"
        )

    override fun fromJson(reader: JsonReader): Players {
        var playerList: List<Player>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "data" throws here instead of being stored, so playerList never
                // holds null after a match.
                0 -> playerList = listOfPlayerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playerList", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Throws when the object had no "data" key; if "data" appears twice, the last value wins.
        return Players(playerList = playerList
            ?: throw Util.missingProperty("playerList", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Players?) {
        if (value_ == null) {
            // The adapter rejects null directly, so nullable values need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfPlayerAdapter.toJson(writer, value_.playerList)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Players").append(')')
    }
}
