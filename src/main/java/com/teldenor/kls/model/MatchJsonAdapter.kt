/*
 * Converts between JSON objects and Match values using Moshi. It reads snake_case keys into
 * Match's camelCase properties and writes them back under the same keys. fromJson walks the object
 * once, matches each key against a fixed options table by position, and keeps each decoded value
 * in a local variable. It builds the Match only after the object has closed. Nine properties are
 * required strings and fail the read when they are null or absent, while every other property
 * defaults to null. toJson writes the same keys in the table's order through the same four shared
 * delegate adapters.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

/**
 * The four delegate adapters are looked up once, when this object is constructed, from the Moshi
 * instance passed in, and are then reused on every call. Construction fails if that instance
 * cannot supply one of them. For Instant this means an adapter must already be registered on it,
 * because Moshi has no built-in adapter for that type.
 */
class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {
    /**
     * Position in this table is the contract with fromJson. selectName returns the index of the
     * matched key, so "assists" is 0, "guest_external_id" is 7 and "date" is 53. Each when branch
     * must use the same number. Adding, removing or reordering a key means renumbering the
     * branches to match, or values will land in the wrong property. Prepared options also let the
     * reader compare names without building a String for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assists", "blocks_made", "blocks_received", "defensive_rebounds", "field_goal_attempts", "field_goal_percentage", "field_goal_success", "guest_external_id", "guest_id", "guest_image_url", "guest_name", "guest_short_name", "host_external_id", "host_id", "host_image_url", "host_name", "host_short_name", "id", "index", "minutes", "offensive_rebounds", "one_point_attempts", "one_point_percentage", "one_point_success", "personal_fouls_made", "personal_fouls_received", "round", "steals", "three_points_attempts", "three_points_percentage", "three_points_success", "total_points", "turnovers", "two_points_attempts", "two_points_percentage", "two_points_success", "guest_result", "host_result", "hall", "first_referee", "second_referee", "third_referee", "host_first_quarter", "guest_first_quarter", "host_second_quarter", "guest_second_quarter", "attendance", "guest_extra_time", "guest_fourth_quarter", "guest_third_quarter", "host_extra_time", "host_fourth_quarter", "host_third_quarter", "date")

    /**
     * One adapter serves every optional String property, not only assists. The trailing name is
     * just the field Moshi reports if the lookup itself fails. A JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assists")

    /**
     * Used only for the nine required String properties. fromJson still checks each result for
     * null, because the JsonAdapter<String> type does not by itself stop an explicit JSON null
     * from coming back as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guestExternalId")

    /**
     * javaObjectType requests the boxed Integer, whose adapter lets JSON null through as null; the
     * primitive int adapter would throw on it instead. It serves round, guestResult and
     * hostResult. A quoted number such as "3" is parsed to 3, while a fraction such as 3.5 fails
     * the read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "round")

    /**
     * Only the date property uses this adapter. Which text or number formats it accepts and
     * produces is decided by whatever Instant adapter the Moshi instance supplies.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "date")

    /**
     * The next token must be an object, since beginObject throws otherwise. Duplicate keys are not
     * rejected: a later occurrence simply overwrites the earlier value held in its local.
     */
    override fun fromJson(reader: JsonReader): Match {
        // Every local starts as null, including those for required properties, so that after the
        // loop null means the key was absent or held JSON null. The check below relies on this to
        // tell which required keys never arrived.
        var assists: String? = null
        var blocksMade: String? = null
        var blocksReceived: String? = null
        var defensiveRebounds: String? = null
        var fieldGoalAttempts: String? = null
        var fieldGoalPercentage: String? = null
        var fieldGoalSuccess: String? = null
        var guestExternalId: String? = null
        var guestId: String? = null
        var guestImageUrl: String? = null
        var guestName: String? = null
        var guestShortName: String? = null
        var hostExternalId: String? = null
        var hostId: String? = null
        var hostImageUrl: String? = null
        var hostName: String? = null
        var hostShortName: String? = null
        var id: String? = null
        var index: String? = null
        var minutes: String? = null
        var offensiveRebounds: String? = null
        var onePointAttempts: String? = null
        var onePointPercentage: String? = null
        var onePointSuccess: String? = null
        var personalFoulsMade: String? = null
        var personalFoulsReceived: String? = null
        var round: Int? = null
        var steals: String? = null
        var threePointsAttempts: String? = null
        var threePointsPercentage: String? = null
        var threePointsSuccess: String? = null
        var totalPoints: String? = null
        var turnovers: String? = null
        var twoPointsAttempts: String? = null
        var twoPointsPercentage: String? = null
        var twoPointsSuccess: String? = null
        // The two final results are read as Ints, unlike the per-quarter and extra-time scores
        // further down, which stay strings.
        var guestResult: Int? = null
        var hostResult: Int? = null
        var hall: String? = null
        var firstReferee: String? = null
        var secondReferee: String? = null
        var thirdReferee: String? = null
        var hostFirstQuarter: String? = null
        var guestFirstQuarter: String? = null
        var hostSecondQuarter: String? = null
        var guestSecondQuarter: String? = null
        var attendance: String? = null
        var guestExtraTime: String? = null
        var guestFourthQuarter: String? = null
        var guestThirdQuarter: String? = null
        var hostExtraTime: String? = null
        var hostFourthQuarter: String? = null
        var hostThirdQuarter: String? = null
        var date: Instant? = null
        // Fields may arrive in any order. The loop below dispatches purely on the matched index,
        // never on position within the object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed in
            // that case. This is why the -1 branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON number is accepted here and kept as its text, so "assists": 12 is
                    // stored as "12". This holds for every statistic read through
                    // nullableStringAdapter, percentages included.
                    assists = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    blocksMade = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    blocksReceived = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    defensiveRebounds = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    fieldGoalAttempts = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    fieldGoalPercentage = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    fieldGoalSuccess = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // The adapter returns null only for an explicit JSON null. Any other value
                    // becomes the required string.
                    guestExternalId = stringAdapter.fromJson(reader)
                    // An explicit null fails here, inside the loop, with an exception naming both
                    // the Kotlin property and the JSON key. An absent key is caught only later,
                    // when Match is built. The same pattern repeats for all nine required keys.
                    if (guestExternalId == null) {
                        throw Util.unexpectedNull("guestExternalId",
                        "guest_external_id", reader)
                    }
                }
                8 -> {
                    guestId = stringAdapter.fromJson(reader)
                    if (guestId == null) {
                        throw Util.unexpectedNull("guestId", "guest_id",
                        reader)
                    }
                }
                9 -> {
                    guestImageUrl = stringAdapter.fromJson(reader)
                    if (guestImageUrl == null) {
                        throw Util.unexpectedNull("guestImageUrl",
                        "guest_image_url", reader)
                    }
                }
                10 -> {
                    guestName = stringAdapter.fromJson(reader)
                    if (guestName == null) {
                        throw Util.unexpectedNull("guestName", "guest_name",
                        reader)
                    }
                }
                11 -> {
                    // Short team names are optional even though the full names are required, so a
                    // missing or null guest_short_name is accepted.
                    guestShortName = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    hostExternalId = stringAdapter.fromJson(reader)
                    if (hostExternalId == null) {
                        throw Util.unexpectedNull("hostExternalId",
                        "host_external_id", reader)
                    }
                }
                13 -> {
                    hostId = stringAdapter.fromJson(reader)
                    if (hostId == null) {
                        throw Util.unexpectedNull("hostId", "host_id", reader)
                    }
                }
                14 -> {
                    hostImageUrl = stringAdapter.fromJson(reader)
                    if (hostImageUrl == null) {
                        throw Util.unexpectedNull("hostImageUrl",
                        "host_image_url", reader)
                    }
                }
                15 -> {
                    hostName = stringAdapter.fromJson(reader)
                    if (hostName == null) {
                        throw Util.unexpectedNull("hostName", "host_name",
                        reader)
                    }
                }
                16 -> {
                    hostShortName = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    // The match id is required like the team fields. For example, {"id": null}
                    // stops the read right here, before any later key is looked at.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                18 -> {
                    index = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    minutes = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    offensiveRebounds = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    onePointAttempts = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    onePointPercentage = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    onePointSuccess = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    personalFoulsMade = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    personalFoulsReceived = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    // round uses the Int adapter, so a JSON value of 2 or "2" both end up as 2.
                    round = nullableIntAdapter.fromJson(reader)
                }
                27 -> {
                    steals = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    threePointsAttempts = nullableStringAdapter.fromJson(reader)
                }
                29 -> {
                    threePointsPercentage = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    threePointsSuccess = nullableStringAdapter.fromJson(reader)
                }
                31 -> {
                    totalPoints = nullableStringAdapter.fromJson(reader)
                }
                32 -> {
                    turnovers = nullableStringAdapter.fromJson(reader)
                }
                33 -> {
                    twoPointsAttempts = nullableStringAdapter.fromJson(reader)
                }
                34 -> {
                    twoPointsPercentage = nullableStringAdapter.fromJson(reader)
                }
                35 -> {
                    twoPointsSuccess = nullableStringAdapter.fromJson(reader)
                }
                36 -> {
                    guestResult = nullableIntAdapter.fromJson(reader)
                }
                37 -> {
                    hostResult = nullableIntAdapter.fromJson(reader)
                }
                38 -> {
                    hall = nullableStringAdapter.fromJson(reader)
                }
                39 -> {
                    firstReferee = nullableStringAdapter.fromJson(reader)
                }
                40 -> {
                    secondReferee = nullableStringAdapter.fromJson(reader)
                }
                41 -> {
                    thirdReferee = nullableStringAdapter.fromJson(reader)
                }
                42 -> {
                    hostFirstQuarter = nullableStringAdapter.fromJson(reader)
                }
                43 -> {
                    guestFirstQuarter = nullableStringAdapter.fromJson(reader)
                }
                44 -> {
                    hostSecondQuarter = nullableStringAdapter.fromJson(reader)
                }
                45 -> {
                    guestSecondQuarter = nullableStringAdapter.fromJson(reader)
                }
                46 -> {
                    attendance = nullableStringAdapter.fromJson(reader)
                }
                47 -> {
                    guestExtraTime = nullableStringAdapter.fromJson(reader)
                }
                48 -> {
                    guestFourthQuarter = nullableStringAdapter.fromJson(reader)
                }
                49 -> {
                    guestThirdQuarter = nullableStringAdapter.fromJson(reader)
                }
                50 -> {
                    hostExtraTime = nullableStringAdapter.fromJson(reader)
                }
                51 -> {
                    hostFourthQuarter = nullableStringAdapter.fromJson(reader)
                }
                52 -> {
                    hostThirdQuarter = nullableStringAdapter.fromJson(reader)
                }
                53 -> {
                    // If date is absent or null, the resulting Match simply has a null date. No
                    // default time is substituted.
                    date = nullableInstantAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays.
                    // Unknown keys of any shape are therefore ignored rather than failing the
                    // read.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. It leaves the reader just past this object, which
        // a caller reading several matches in a row depends on.
        reader.endObject()
        // Required values are checked in argument order. When several are missing, only the first
        // one, guestExternalId before guestId and so on, is reported. Optional locals pass through
        // unchanged, so an absent key and an explicit null both become null.
        return Match(
            assists = assists,
            blocksMade = blocksMade,
            blocksReceived = blocksReceived,
            defensiveRebounds = defensiveRebounds,
            fieldGoalAttempts = fieldGoalAttempts,
            fieldGoalPercentage = fieldGoalPercentage,
            fieldGoalSuccess = fieldGoalSuccess,
            guestExternalId = guestExternalId
                ?: throw Util.missingProperty("guestExternalId",
                "guest_external_id", reader),
            guestId = guestId ?: throw Util.missingProperty("guestId",
                "guest_id", reader),
            guestImageUrl = guestImageUrl
                ?: throw Util.missingProperty("guestImageUrl", "guest_image_url",
                reader),
            guestName = guestName ?: throw Util.missingProperty("guestName",
                "guest_name", reader),
            guestShortName = guestShortName,
            hostExternalId = hostExternalId
                ?: throw Util.missingProperty("hostExternalId", "host_external_id",
                reader),
            hostId = hostId ?: throw Util.missingProperty("hostId", "host_id",
                reader),
            hostImageUrl = hostImageUrl
                ?: throw Util.missingProperty("hostImageUrl", "host_image_url",
                reader),
            hostName = hostName ?: throw Util.missingProperty("hostName",
                "host_name", reader),
            hostShortName = hostShortName,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            index = index,
            minutes = minutes,
            offensiveRebounds = offensiveRebounds,
            onePointAttempts = onePointAttempts,
            onePointPercentage = onePointPercentage,
            onePointSuccess = onePointSuccess,
            personalFoulsMade = personalFoulsMade,
            personalFoulsReceived = personalFoulsReceived,
            round = round,
            steals = steals,
            threePointsAttempts = threePointsAttempts,
            threePointsPercentage = threePointsPercentage,
            threePointsSuccess = threePointsSuccess,
            totalPoints = totalPoints,
            turnovers = turnovers,
            twoPointsAttempts = twoPointsAttempts,
            twoPointsPercentage = twoPointsPercentage,
            twoPointsSuccess = twoPointsSuccess,
            guestResult = guestResult,
            hostResult = hostResult,
            hall = hall,
            firstReferee = firstReferee,
            secondReferee = secondReferee,
            thirdReferee = thirdReferee,
            hostFirstQuarter = hostFirstQuarter,
            guestFirstQuarter = guestFirstQuarter,
            hostSecondQuarter = hostSecondQuarter,
            guestSecondQuarter = guestSecondQuarter,
            attendance = attendance,
            guestExtraTime = guestExtraTime,
            guestFourthQuarter = guestFourthQuarter,
            guestThirdQuarter = guestThirdQuarter,
            hostExtraTime = hostExtraTime,
            hostFourthQuarter = hostFourthQuarter,
            hostThirdQuarter = hostThirdQuarter,
            date = date
        )
    }

    /**
     * Writes every property under the same key fromJson reads, in the same order as the options
     * table. A value written here therefore uses keys this adapter also accepts when reading.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        // The adapter itself never writes a top-level null. Wrapping it with nullSafe() makes a
        // null Match come out as JSON null instead of throwing here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional properties holding null are still handed to their adapters. Whether the key
        // then appears as "key": null or is dropped depends on the writer's serializeNulls
        // setting, which drops it by default.
        writer.beginObject()
        writer.name("assists")
        nullableStringAdapter.toJson(writer, value_.assists)
        writer.name("blocks_made")
        nullableStringAdapter.toJson(writer, value_.blocksMade)
        writer.name("blocks_received")
        nullableStringAdapter.toJson(writer, value_.blocksReceived)
        writer.name("defensive_rebounds")
        nullableStringAdapter.toJson(writer, value_.defensiveRebounds)
        writer.name("field_goal_attempts")
        nullableStringAdapter.toJson(writer, value_.fieldGoalAttempts)
        writer.name("field_goal_percentage")
        nullableStringAdapter.toJson(writer, value_.fieldGoalPercentage)
        writer.name("field_goal_success")
        nullableStringAdapter.toJson(writer, value_.fieldGoalSuccess)
        writer.name("guest_external_id")
        // The required team fields go out through stringAdapter, mirroring the split between
        // required and optional strings used when reading.
        stringAdapter.toJson(writer, value_.guestExternalId)
        writer.name("guest_id")
        stringAdapter.toJson(writer, value_.guestId)
        writer.name("guest_image_url")
        stringAdapter.toJson(writer, value_.guestImageUrl)
        writer.name("guest_name")
        stringAdapter.toJson(writer, value_.guestName)
        writer.name("guest_short_name")
        nullableStringAdapter.toJson(writer, value_.guestShortName)
        writer.name("host_external_id")
        stringAdapter.toJson(writer, value_.hostExternalId)
        writer.name("host_id")
        stringAdapter.toJson(writer, value_.hostId)
        writer.name("host_image_url")
        stringAdapter.toJson(writer, value_.hostImageUrl)
        writer.name("host_name")
        stringAdapter.toJson(writer, value_.hostName)
        writer.name("host_short_name")
        nullableStringAdapter.toJson(writer, value_.hostShortName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("index")
        nullableStringAdapter.toJson(writer, value_.index)
        writer.name("minutes")
        nullableStringAdapter.toJson(writer, value_.minutes)
        writer.name("offensive_rebounds")
        nullableStringAdapter.toJson(writer, value_.offensiveRebounds)
        writer.name("one_point_attempts")
        nullableStringAdapter.toJson(writer, value_.onePointAttempts)
        writer.name("one_point_percentage")
        nullableStringAdapter.toJson(writer, value_.onePointPercentage)
        writer.name("one_point_success")
        nullableStringAdapter.toJson(writer, value_.onePointSuccess)
        writer.name("personal_fouls_made")
        nullableStringAdapter.toJson(writer, value_.personalFoulsMade)
        writer.name("personal_fouls_received")
        nullableStringAdapter.toJson(writer, value_.personalFoulsReceived)
        writer.name("round")
        // round is written as a JSON number. A round that was read from the string "3" is
        // therefore written back as 3, not "3".
        nullableIntAdapter.toJson(writer, value_.round)
        writer.name("steals")
        nullableStringAdapter.toJson(writer, value_.steals)
        writer.name("three_points_attempts")
        nullableStringAdapter.toJson(writer, value_.threePointsAttempts)
        writer.name("three_points_percentage")
        nullableStringAdapter.toJson(writer, value_.threePointsPercentage)
        writer.name("three_points_success")
        nullableStringAdapter.toJson(writer, value_.threePointsSuccess)
        writer.name("total_points")
        // Statistics are written as JSON strings whatever their content. A totalPoints read from
        // the number 80 is written as "80".
        nullableStringAdapter.toJson(writer, value_.totalPoints)
        writer.name("turnovers")
        nullableStringAdapter.toJson(writer, value_.turnovers)
        writer.name("two_points_attempts")
        nullableStringAdapter.toJson(writer, value_.twoPointsAttempts)
        writer.name("two_points_percentage")
        nullableStringAdapter.toJson(writer, value_.twoPointsPercentage)
        writer.name("two_points_success")
        nullableStringAdapter.toJson(writer, value_.twoPointsSuccess)
        writer.name("guest_result")
        nullableIntAdapter.toJson(writer, value_.guestResult)
        writer.name("host_result")
        nullableIntAdapter.toJson(writer, value_.hostResult)
        writer.name("hall")
        nullableStringAdapter.toJson(writer, value_.hall)
        writer.name("first_referee")
        nullableStringAdapter.toJson(writer, value_.firstReferee)
        writer.name("second_referee")
        nullableStringAdapter.toJson(writer, value_.secondReferee)
        writer.name("third_referee")
        nullableStringAdapter.toJson(writer, value_.thirdReferee)
        writer.name("host_first_quarter")
        nullableStringAdapter.toJson(writer, value_.hostFirstQuarter)
        writer.name("guest_first_quarter")
        nullableStringAdapter.toJson(writer, value_.guestFirstQuarter)
        writer.name("host_second_quarter")
        nullableStringAdapter.toJson(writer, value_.hostSecondQuarter)
        writer.name("guest_second_quarter")
        nullableStringAdapter.toJson(writer, value_.guestSecondQuarter)
        writer.name("attendance")
        nullableStringAdapter.toJson(writer, value_.attendance)
        writer.name("guest_extra_time")
        nullableStringAdapter.toJson(writer, value_.guestExtraTime)
        writer.name("guest_fourth_quarter")
        nullableStringAdapter.toJson(writer, value_.guestFourthQuarter)
        writer.name("guest_third_quarter")
        nullableStringAdapter.toJson(writer, value_.guestThirdQuarter)
        writer.name("host_extra_time")
        nullableStringAdapter.toJson(writer, value_.hostExtraTime)
        writer.name("host_fourth_quarter")
        nullableStringAdapter.toJson(writer, value_.hostFourthQuarter)
        writer.name("host_third_quarter")
        nullableStringAdapter.toJson(writer, value_.hostThirdQuarter)
        writer.name("date")
        // The text form of date is produced by the registered Instant adapter. Reading it back
        // works only if that same adapter accepts its own output.
        nullableInstantAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(Match)", which is 27 characters. The builder's initial
     * capacity of 38 is therefore never exceeded.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Match").append(')')
    }
}
