/*
 * Converts an Average to and from a JSON object with snake_case keys, using Moshi's streaming
 * reader and writer. Reading makes one pass over the object. It matches each key against the
 * options table by index and keeps each value in a local until the object closes, and only then
 * builds the Average. Writing emits all twenty-four keys in one fixed order. Both directions share
 * two String adapters taken from the same Moshi instance, one typed non-null and one nullable. The
 * adapter a field uses decides whether null is accepted for it.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only at construction, to look up the two String adapters. Every field is a val, so
 * one instance can serve repeated reads and writes.
 */
class AverageJsonAdapter(moshi: Moshi) : JsonAdapter<Average>() {

    /**
     * The position of a key in this list is the index selectName returns: assists is 0 and
     * two_points_success is 23. The when branches in fromJson and the key order in toJson must
     * stay in step with this list. Inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assists", "blocks_made",
        "blocks_received", "defensive_rebounds", "field_goal_attempts", "field_goal_percentage",
        "field_goal_success", "index", "minutes", "offensive_rebounds", "one_point_attempts",
        "one_point_percentage", "one_point_success", "personal_fouls_made",
        "personal_fouls_received", "steals", "three_points_attempts", "three_points_percentage",
        "three_points_success", "total_points", "turnovers", "two_points_attempts",
        "two_points_percentage", "two_points_success")

    /**
     * Serves the twenty required fields. The last argument is the property name Moshi uses in its
     * error text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "assists")

    /**
     * Serves the four fields that may be null or absent: blocks_made, blocks_received,
     * field_goal_percentage and field_goal_success.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "blocksMade")

    /**
     * Each local starts as null, meaning the key has not been seen. For a required field, a JSON
     * null throws at once through unexpectedNull. A key that never appears is caught after
     * endObject through missingProperty. If a key occurs twice, the later value replaces the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): Average {
        var assists: String? = null
        var blocksMade: String? = null
        var blocksReceived: String? = null
        var defensiveRebounds: String? = null
        var fieldGoalAttempts: String? = null
        var fieldGoalPercentage: String? = null
        var fieldGoalSuccess: String? = null
        var index: String? = null
        var minutes: String? = null
        var offensiveRebounds: String? = null
        var onePointAttempts: String? = null
        var onePointPercentage: String? = null
        var onePointSuccess: String? = null
        var personalFoulsMade: String? = null
        var personalFoulsReceived: String? = null
        var steals: String? = null
        var threePointsAttempts: String? = null
        var threePointsPercentage: String? = null
        var threePointsSuccess: String? = null
        var totalPoints: String? = null
        var turnovers: String? = null
        var twoPointsAttempts: String? = null
        var twoPointsPercentage: String? = null
        var twoPointsSuccess: String? = null
        // beginObject throws if the next token is not an object, so an array or a primitive fails
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not in the table.
            // For example, an extra "rank" key gives -1 and falls to the skip branch.
            when (reader.selectName(this.options)) {
                // Both the Kotlin property name and the JSON key are passed, so the error can show
                // each; for assists they are the same.
                0 -> assists = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assists", "assists", reader)
                // A nullable field takes the value as it is, so an explicit null and a missing key
                // both leave null in the Average.
                1 -> blocksMade = nullableStringAdapter.fromJson(reader)
                2 -> blocksReceived = nullableStringAdapter.fromJson(reader)
                3 -> defensiveRebounds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defensiveRebounds", "defensive_rebounds", reader)
                4 -> fieldGoalAttempts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldGoalAttempts", "field_goal_attempts", reader)
                5 -> fieldGoalPercentage = nullableStringAdapter.fromJson(reader)
                6 -> fieldGoalSuccess = nullableStringAdapter.fromJson(reader)
                7 -> index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                8 -> minutes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes", "minutes", reader)
                9 -> offensiveRebounds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offensiveRebounds", "offensive_rebounds", reader)
                10 -> onePointAttempts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onePointAttempts", "one_point_attempts", reader)
                11 -> onePointPercentage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onePointPercentage", "one_point_percentage", reader)
                12 -> onePointSuccess = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onePointSuccess", "one_point_success", reader)
                13 -> personalFoulsMade = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalFoulsMade", "personal_fouls_made", reader)
                14 -> personalFoulsReceived = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalFoulsReceived", "personal_fouls_received", reader)
                15 -> steals = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steals", "steals", reader)
                16 -> threePointsAttempts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threePointsAttempts", "three_points_attempts", reader)
                17 -> threePointsPercentage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threePointsPercentage", "three_points_percentage", reader)
                18 -> threePointsSuccess = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threePointsSuccess", "three_points_success", reader)
                19 -> totalPoints = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints", "total_points", reader)
                20 -> turnovers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turnovers", "turnovers", reader)
                21 -> twoPointsAttempts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twoPointsAttempts", "two_points_attempts", reader)
                22 -> twoPointsPercentage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twoPointsPercentage", "two_points_percentage", reader)
                23 -> twoPointsSuccess = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("twoPointsSuccess", "two_points_success", reader)
                -1 -> {
                    // Both the name and its value must be skipped so the reader ends up on the
                    // next key. Skipping only the name would leave the value to be read as if it
                    // were a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the Average is built, so a missing required key is reported only
        // after the whole object has been consumed.
        reader.endObject()
        // Required fields are checked in argument order, and the first missing one throws. For
        // example, JSON lacking both minutes and steals reports minutes.
        return Average(
            assists = assists ?: throw Util.missingProperty("assists", "assists", reader),
            blocksMade = blocksMade,
            blocksReceived = blocksReceived,
            defensiveRebounds = defensiveRebounds ?: throw Util.missingProperty("defensiveRebounds", "defensive_rebounds", reader),
            fieldGoalAttempts = fieldGoalAttempts ?: throw Util.missingProperty("fieldGoalAttempts", "field_goal_attempts", reader),
            fieldGoalPercentage = fieldGoalPercentage,
            fieldGoalSuccess = fieldGoalSuccess,
            index = index ?: throw Util.missingProperty("index", "index", reader),
            minutes = minutes ?: throw Util.missingProperty("minutes", "minutes", reader),
            offensiveRebounds = offensiveRebounds ?: throw Util.missingProperty("offensiveRebounds", "offensive_rebounds", reader),
            onePointAttempts = onePointAttempts ?: throw Util.missingProperty("onePointAttempts", "one_point_attempts", reader),
            onePointPercentage = onePointPercentage ?: throw Util.missingProperty("onePointPercentage", "one_point_percentage", reader),
            onePointSuccess = onePointSuccess ?: throw Util.missingProperty("onePointSuccess", "one_point_success", reader),
            personalFoulsMade = personalFoulsMade ?: throw Util.missingProperty("personalFoulsMade", "personal_fouls_made", reader),
            personalFoulsReceived = personalFoulsReceived ?: throw Util.missingProperty("personalFoulsReceived", "personal_fouls_received", reader),
            steals = steals ?: throw Util.missingProperty("steals", "steals", reader),
            threePointsAttempts = threePointsAttempts ?: throw Util.missingProperty("threePointsAttempts", "three_points_attempts", reader),
            threePointsPercentage = threePointsPercentage ?: throw Util.missingProperty("threePointsPercentage", "three_points_percentage", reader),
            threePointsSuccess = threePointsSuccess ?: throw Util.missingProperty("threePointsSuccess", "three_points_success", reader),
            totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "total_points", reader),
            turnovers = turnovers ?: throw Util.missingProperty("turnovers", "turnovers", reader),
            twoPointsAttempts = twoPointsAttempts ?: throw Util.missingProperty("twoPointsAttempts", "two_points_attempts", reader),
            twoPointsPercentage = twoPointsPercentage ?: throw Util.missingProperty("twoPointsPercentage", "two_points_percentage", reader),
            twoPointsSuccess = twoPointsSuccess ?: throw Util.missingProperty("twoPointsSuccess", "two_points_success", reader)
        )
    }

    /**
     * A null Average is rejected outright; a caller that needs null output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Average?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list. Each name call is followed by
        // exactly one value write, which JsonWriter requires. When a nullable field is null,
        // whether its key appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assists")
        stringAdapter.toJson(writer, value_.assists)
        writer.name("blocks_made")
        // Nullable fields go through nullableStringAdapter so a null property is written as JSON
        // null and does not throw.
        nullableStringAdapter.toJson(writer, value_.blocksMade)
        writer.name("blocks_received")
        nullableStringAdapter.toJson(writer, value_.blocksReceived)
        writer.name("defensive_rebounds")
        stringAdapter.toJson(writer, value_.defensiveRebounds)
        writer.name("field_goal_attempts")
        stringAdapter.toJson(writer, value_.fieldGoalAttempts)
        writer.name("field_goal_percentage")
        nullableStringAdapter.toJson(writer, value_.fieldGoalPercentage)
        writer.name("field_goal_success")
        nullableStringAdapter.toJson(writer, value_.fieldGoalSuccess)
        writer.name("index")
        stringAdapter.toJson(writer, value_.index)
        writer.name("minutes")
        stringAdapter.toJson(writer, value_.minutes)
        writer.name("offensive_rebounds")
        stringAdapter.toJson(writer, value_.offensiveRebounds)
        writer.name("one_point_attempts")
        stringAdapter.toJson(writer, value_.onePointAttempts)
        writer.name("one_point_percentage")
        stringAdapter.toJson(writer, value_.onePointPercentage)
        writer.name("one_point_success")
        stringAdapter.toJson(writer, value_.onePointSuccess)
        writer.name("personal_fouls_made")
        stringAdapter.toJson(writer, value_.personalFoulsMade)
        writer.name("personal_fouls_received")
        stringAdapter.toJson(writer, value_.personalFoulsReceived)
        writer.name("steals")
        stringAdapter.toJson(writer, value_.steals)
        writer.name("three_points_attempts")
        stringAdapter.toJson(writer, value_.threePointsAttempts)
        writer.name("three_points_percentage")
        stringAdapter.toJson(writer, value_.threePointsPercentage)
        writer.name("three_points_success")
        stringAdapter.toJson(writer, value_.threePointsSuccess)
        writer.name("total_points")
        stringAdapter.toJson(writer, value_.totalPoints)
        writer.name("turnovers")
        stringAdapter.toJson(writer, value_.turnovers)
        writer.name("two_points_attempts")
        stringAdapter.toJson(writer, value_.twoPointsAttempts)
        writer.name("two_points_percentage")
        stringAdapter.toJson(writer, value_.twoPointsPercentage)
        writer.name("two_points_success")
        stringAdapter.toJson(writer, value_.twoPointsSuccess)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming Average, so this adapter can be told apart when printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Average"})"
    }
}
