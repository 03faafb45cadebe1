/*
 * Converts PlayerStatistics to and from JSON through Moshi, following the same pattern as the
 * Player adapter: per-type delegates obtained once from the Moshi instance, a key-scanning
 * fromJson that gathers fields before building the object, and a toJson that writes all nine keys
 * in a fixed order. id, external_id and image_url must be present and non-null; every other field
 * tolerates absence or null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerStatistics>() {

    /**
     * 38 is the label length: 21 prefix characters, 16 for PlayerStatistics and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PlayerStatistics").append(')')
    }

    /**
     * Index order here must match the when branches 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "external_id", "name",
        "image_url", "team_name", "number_of_games", "games", "total", "average")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * A parameterized List<Match> type is built because the class literal alone would lose the
     * element type, so Moshi could not pick the Match adapter for each entry.
     */
    private val nullableListOfMatchAdapter: JsonAdapter<List<Match>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Match::class.java), emptySet(),
            "games")

    /**
     * One delegate serves both total and average, since both hold the same Statistics type.
     */
    private val nullableStatisticsAdapter: JsonAdapter<Statistics?> =
        moshi.adapter(Statistics::class.java, emptySet(), "total")

    public override fun fromJson(reader: JsonReader): PlayerStatistics {
        var id: String? = null
        var externalId: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var teamName: String? = null
        var numberOfGames: String? = null
        var games: List<Match>? = null
        var total: Statistics? = null
        var average: Statistics? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    // Unlike name, external_id and image_url reject an explicit JSON null even
                    // though they share the string type.
                    externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "externalId", "external_id", reader)
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "image_url", reader)
                }
                4 -> teamName = nullableStringAdapter.fromJson(reader)
                5 -> numberOfGames = nullableStringAdapter.fromJson(reader)
                6 -> games = nullableListOfMatchAdapter.fromJson(reader)
                7 -> total = nullableStatisticsAdapter.fromJson(reader)
                8 -> average = nullableStatisticsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognized keys are consumed and ignored, so extra fields sent in the JSON
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example an object with only id, external_id and image_url builds successfully with
        // the six other fields null; dropping image_url throws a missing-property error here.
        return PlayerStatistics(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            externalId = externalId ?: throw Util.missingProperty("externalId", "external_id",
                reader),
            name = name,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            teamName = teamName,
            numberOfGames = numberOfGames,
            games = games,
            total = total,
            average = average
        )
    }

    /**
     * Throws on a null object; use nullSafe() for nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: PlayerStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("team_name")
        nullableStringAdapter.toJson(writer, value_.teamName)
        writer.name("number_of_games")
        nullableStringAdapter.toJson(writer, value_.numberOfGames)
        writer.name("games")
        nullableListOfMatchAdapter.toJson(writer, value_.games)
        writer.name("total")
        nullableStatisticsAdapter.toJson(writer, value_.total)
        writer.name("average")
        nullableStatisticsAdapter.toJson(writer, value_.average)
        writer.endObject()
    }
}
