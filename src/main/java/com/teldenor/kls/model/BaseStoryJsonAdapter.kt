/*
 * Converts a BaseStory to and from a JSON object with the keys all_viewed and team. It uses a
 * Boolean adapter and a Team adapter taken from the Moshi instance at construction. Reading walks
 * the object's names, matches each against a fixed option table, stores the decoded value and
 * skips unknown names. Once the object closes, it builds the story or fails if either key never
 * appeared. Writing emits both keys in a fixed order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseStoryJsonAdapter(moshi: Moshi) : JsonAdapter<BaseStory>() {
    /**
     * The order here fixes what selectName returns: all_viewed gives 0 and team gives 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all_viewed", "team")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "allViewed")

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "team")

    override fun toString(): String = "GeneratedJsonAdapter(BaseStory)"

    override fun fromJson(reader: JsonReader): BaseStory {
        var allViewed: Boolean? = null
        var team: Team? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once rather than stored, while a
                    // repeated key simply overwrites the earlier value.
                    allViewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allViewed", "all_viewed", reader)
                }
                1 -> {
                    team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return BaseStory(allViewed = allViewed ?: throw Util.missingProperty("allViewed", "all_viewed", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseStory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("all_viewed")
        booleanAdapter.toJson(writer, value.allViewed)
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.endObject()
    }
}
