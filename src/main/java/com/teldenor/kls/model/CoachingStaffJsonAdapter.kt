/*
 * Converts CoachingStaff to and from a JSON object whose single key, data, holds an array of
 * coaches. The list adapter is requested from Moshi for List<Coach>, so each array item is decoded
 * as a Coach. Reading skips unknown keys and requires data to be present and non-null. Writing
 * emits only data.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoachingStaffJsonAdapter(moshi: Moshi) : JsonAdapter<CoachingStaff>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Building the parameterized type keeps the element type, which lets Moshi choose a Coach
     * adapter for each item.
     */
    private val listOfCoachAdapter: JsonAdapter<List<Coach>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Coach::class.java), emptySet(),
            "coachList")

    override fun toString(): String = "GeneratedJsonAdapter(CoachingStaff)"

    override fun fromJson(reader: JsonReader): CoachingStaff {
        var coachList: List<Coach>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coachList = listOfCoachAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("coachList", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list. Only an absent data key fails here,
        // and a null one fails earlier.
        @Suppress("UNCHECKED_CAST") return CoachingStaff(
            coachList = coachList ?: throw Util.missingProperty("coachList", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachingStaff?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfCoachAdapter.toJson(writer, value.coachList)
        writer.endObject()
    }
}
