/*
 * Converts between JSON objects with snake_case keys and Statistics instances whose 27 properties
 * all hold strings, using Moshi's streaming JsonReader and JsonWriter. Reading matches each key
 * against a fixed options table by position and collects values in local variables. It builds
 * Statistics only after the whole object has been consumed, so checks for required keys happen at
 * the end. Writing walks the same keys in the same order. Two String adapters from the supplied
 * Moshi instance convert each value: one for the 12 properties Statistics accepts as null, and one
 * for the 15 that must be present and non-null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter keeps no per-call state, only the options table and two adapters fixed at
 * construction, so one instance can serve repeated reads and writes.
 */
class StatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<Statistics>() {
    /**
     * The position of each key in this list is what selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting or moving a key shifts every later index: a
     * key added before "index" would make "index" come back as 11 and be stored into minutes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image_url", "assists",
            "blocks_made", "blocks_received", "defensive_rebounds", "external_id",
            "field_goal_attempts", "field_goal_percentage", "field_goal_success", "index", "minutes",
            "offensive_rebounds", "one_point_attempts", "one_point_percentage", "one_point_success",
            "personal_fouls_made", "personal_fouls_received", "steals", "three_points_attempts",
            "three_points_percentage", "three_points_success", "total_points", "turnovers",
            "two_points_attempts", "two_points_percentage", "two_points_success")

    /**
     * Despite the "name" label passed to Moshi, this one adapter is reused for all 12 properties
     * whose Statistics field is nullable, not just name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Same String lookup, typed non-null, used for the 15 required properties; wherever fromJson
     * gets null from it, the caller turns that into an exception rather than storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "index")

    /**
     * Label returned when the adapter is printed; it names the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Statistics)"

    /**
     * Reads exactly one JSON object. A key absent from the JSON leaves its local at null, which is
     * kept for nullable properties and raises missingProperty for required ones. A key that
     * appears twice is read twice, and the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Statistics {
        // Every local starts as null, meaning "not seen yet"; the missing-property checks in the
        // constructor call rely on this starting value.
        var name: String? = null
        var imageUrl: String? = null
        var assists: String? = null
        var blocksMade: String? = null
        var blocksReceived: String? = null
        var defensiveRebounds: String? = null
        var externalId: String? = null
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
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its position in that
            // list, or -1 when the key is not listed there.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> assists = nullableStringAdapter.fromJson(reader)
                3 -> blocksMade = nullableStringAdapter.fromJson(reader)
                4 -> blocksReceived = nullableStringAdapter.fromJson(reader)
                5 -> defensiveRebounds = nullableStringAdapter.fromJson(reader)
                6 -> externalId = nullableStringAdapter.fromJson(reader)
                7 -> fieldGoalAttempts = nullableStringAdapter.fromJson(reader)
                8 -> fieldGoalPercentage = nullableStringAdapter.fromJson(reader)
                9 -> fieldGoalSuccess = nullableStringAdapter.fromJson(reader)
                // For a required key, an explicit JSON null is rejected here with unexpectedNull,
                // naming both the Kotlin property and the JSON key. It is not stored and reported
                // as missing later, so {"index":null} and an object without "index" fail with
                // different errors.
                10 -> index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                        "index", reader)
                11 -> minutes = nullableStringAdapter.fromJson(reader)
                // offensive_rebounds is required while defensive_rebounds above is nullable; which
                // branch style a key gets must match the nullability of its Statistics property.
                12 -> offensiveRebounds = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offensiveRebounds", "offensive_rebounds",
                                reader)
                13 -> onePointAttempts = nullableStringAdapter.fromJson(reader)
                14 -> onePointPercentage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("onePointPercentage", "one_point_percentage",
                                reader)
                15 -> onePointSuccess = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("onePointSuccess", "one_point_success",
                                reader)
                16 -> personalFoulsMade = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("personalFoulsMade", "personal_fouls_made",
                                reader)
                17 -> personalFoulsReceived = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("personalFoulsReceived",
                                "personal_fouls_received", reader)
                18 -> steals = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("steals", "steals", reader)
                19 -> threePointsAttempts = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("threePointsAttempts", "three_points_attempts",
                                reader)
                20 -> threePointsPercentage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("threePointsPercentage",
                                "three_points_percentage", reader)
                21 -> threePointsSuccess = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("threePointsSuccess", "three_points_success",
                                reader)
                22 -> totalPoints = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalPoints", "total_points", reader)
                23 -> turnovers = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("turnovers", "turnovers", reader)
                24 -> twoPointsAttempts = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("twoPointsAttempts", "two_points_attempts",
                                reader)
                25 -> twoPointsPercentage = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("twoPointsPercentage",
                                "two_points_percentage", reader)
                26 -> twoPointsSuccess = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("twoPointsSuccess", "two_points_success",
                                reader)
                -1 -> {
                    // For an unlisted key the name is still pending, so the name is skipped first
                    // and then its value, whatever shape that value has. For example
                    // {"team":{"id":1}} is discarded whole and reading continues with the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before Statistics is constructed, so the closing brace is consumed even
        // when the constructor call below then throws for a missing key.
        reader.endObject()
        // Nullable properties pass through as read. Required ones still null because their key
        // never appeared throw missingProperty, and the arguments are evaluated in the order
        // listed. The first missing key in this list is therefore the one reported: if both index
        // and steals are absent, the error names index.
        return Statistics(
                name = name,
                imageUrl = imageUrl,
                assists = assists,
                blocksMade = blocksMade,
                blocksReceived = blocksReceived,
                defensiveRebounds = defensiveRebounds,
                externalId = externalId,
                fieldGoalAttempts = fieldGoalAttempts,
                fieldGoalPercentage = fieldGoalPercentage,
                fieldGoalSuccess = fieldGoalSuccess,
                index = index ?: throw Util.missingProperty("index", "index", reader),
                minutes = minutes,
                offensiveRebounds = offensiveRebounds ?:
                        throw Util.missingProperty("offensiveRebounds", "offensive_rebounds",
                                reader),
                onePointAttempts = onePointAttempts,
                onePointPercentage = onePointPercentage ?:
                        throw Util.missingProperty("onePointPercentage", "one_point_percentage",
                                reader),
                onePointSuccess = onePointSuccess ?:
                        throw Util.missingProperty("onePointSuccess", "one_point_success", reader),
                personalFoulsMade = personalFoulsMade ?:
                        throw Util.missingProperty("personalFoulsMade", "personal_fouls_made",
                                reader),
                personalFoulsReceived = personalFoulsReceived ?:
                        throw Util.missingProperty("personalFoulsReceived",
                                "personal_fouls_received", reader),
                steals = steals ?: throw Util.missingProperty("steals", "steals", reader),
                threePointsAttempts = threePointsAttempts ?:
                        throw Util.missingProperty("threePointsAttempts", "three_points_attempts",
                                reader),
                threePointsPercentage = threePointsPercentage ?:
                        throw Util.missingProperty("threePointsPercentage",
                                "three_points_percentage", reader),
                threePointsSuccess = threePointsSuccess ?:
                        throw Util.missingProperty("threePointsSuccess", "three_points_success",
                                reader),
                totalPoints = totalPoints ?:
                        throw Util.missingProperty("totalPoints", "total_points", reader),
                turnovers = turnovers ?: throw Util.missingProperty("turnovers", "turnovers",
                        reader),
                twoPointsAttempts = twoPointsAttempts ?:
                        throw Util.missingProperty("twoPointsAttempts", "two_points_attempts",
                                reader),
                twoPointsPercentage = twoPointsPercentage ?:
                        throw Util.missingProperty("twoPointsPercentage", "two_points_percentage",
                                reader),
                twoPointsSuccess = twoPointsSuccess ?:
                        throw Util.missingProperty("twoPointsSuccess", "two_points_success",
                                reader)
        )
    }

    /**
     * Writes all 27 keys in a fixed order whether or not their values are null. Null values of
     * nullable properties are handed to nullableStringAdapter, so whether they show up in the
     * output is left to that adapter and the writer's settings. Every key fromJson requires is
     * written, so output from a valid Statistics can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: Statistics?) {
        // A null Statistics is rejected outright instead of being written as JSON null; nullable
        // support has to come from wrapping this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value before the next name or endObject,
        // which is why every key below is paired with a single adapter write.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("assists")
        nullableStringAdapter.toJson(writer, value_.assists)
        writer.name("blocks_made")
        nullableStringAdapter.toJson(writer, value_.blocksMade)
        writer.name("blocks_received")
        nullableStringAdapter.toJson(writer, value_.blocksReceived)
        writer.name("defensive_rebounds")
        nullableStringAdapter.toJson(writer, value_.defensiveRebounds)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("field_goal_attempts")
        nullableStringAdapter.toJson(writer, value_.fieldGoalAttempts)
        writer.name("field_goal_percentage")
        nullableStringAdapter.toJson(writer, value_.fieldGoalPercentage)
        writer.name("field_goal_success")
        nullableStringAdapter.toJson(writer, value_.fieldGoalSuccess)
        writer.name("index")
        // Required properties go through stringAdapter, mirroring the read side so that each key
        // uses the same adapter in both directions.
        stringAdapter.toJson(writer, value_.index)
        writer.name("minutes")
        nullableStringAdapter.toJson(writer, value_.minutes)
        writer.name("offensive_rebounds")
        stringAdapter.toJson(writer, value_.offensiveRebounds)
        writer.name("one_point_attempts")
        nullableStringAdapter.toJson(writer, value_.onePointAttempts)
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
        // Closes the object opened above; nothing is written past this point, so the caller owns
        // any surrounding structure.
        writer.endObject()
    }
}
