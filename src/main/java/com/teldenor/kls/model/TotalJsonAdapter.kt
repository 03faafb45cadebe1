/*
 * Converts a JSON object with snake_case keys to and from a Total with 24 string fields, using
 * Moshi. Reading walks the object key by key, matching each name by position against a fixed list
 * and storing its value in a local. Total is built only after the object is closed, so required
 * fields can be checked for absence. Writing emits every field under the same key names and in the
 * same order, so the output of toJson reads back through fromJson. Both directions share the two
 * string adapters obtained from the Moshi instance at construction.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the property initializers, to look up string adapters. No
 * per-call state is stored, so one adapter can serve repeated reads and writes.
 */
class TotalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Total>() {
  /**
   * selectName returns the position of a matched key in this list, so this order must stay in step
   * with the numbered branches in fromJson. Inserting a key before "index" would shift it to
   * position 8, and its value would then be stored as minutes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assists", "blocks_made",
      "blocks_received", "defensive_rebounds", "field_goal_attempts", "field_goal_percentage",
      "field_goal_success", "index", "minutes", "offensive_rebounds", "one_point_attempts",
      "one_point_percentage", "one_point_success", "personal_fouls_made", "personal_fouls_received",
      "steals", "three_points_attempts", "three_points_percentage", "three_points_success",
      "total_points", "turnovers", "two_points_attempts", "two_points_percentage",
      "two_points_success")

  /**
   * Used for required fields. A JSON null read through it yields null, which fromJson turns into
   * an unexpectedNull error. Moshi uses the trailing name in adapter lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assists")

  /**
   * Used only for the five optional keys, blocks_made through field_goal_percentage, whose nulls
   * are kept rather than rejected. It is the same String lookup as stringAdapter; only the
   * declared Kotlin nullability differs.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "blocksMade")

  /**
   * Returns a fixed debugging label naming Total. The capacity 27 equals the length of the
   * finished label.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Total").append(')') }

  /**
   * Accepts keys in any order and ignores extra keys, but throws when a required key is absent or
   * explicitly null. If a key appears twice, the later value wins, because each branch simply
   * reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): Total {
    // Every local starts null, so after the loop null means the key never appeared, or, for the
    // five optional keys, that it appeared as null.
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
    // beginObject fails when the next token is not an object, so a top-level array or string never
    // reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required keys throw here on an explicit JSON null, naming both the Kotlin property and
        // the JSON key, rather than later as a missing property.
        0 -> assists = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assists",
            "assists", reader)
        // Optional keys take whatever the adapter returns, so a JSON null simply leaves the local
        // null.
        1 -> blocksMade = nullableStringAdapter.fromJson(reader)
        2 -> blocksReceived = nullableStringAdapter.fromJson(reader)
        3 -> defensiveRebounds = nullableStringAdapter.fromJson(reader)
        4 -> fieldGoalAttempts = nullableStringAdapter.fromJson(reader)
        5 -> fieldGoalPercentage = nullableStringAdapter.fromJson(reader)
        6 -> fieldGoalSuccess = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fieldGoalSuccess", "field_goal_success", reader)
        7 -> index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        8 -> minutes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes",
            "minutes", reader)
        9 -> offensiveRebounds = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offensiveRebounds", "offensive_rebounds", reader)
        10 -> onePointAttempts = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onePointAttempts", "one_point_attempts", reader)
        11 -> onePointPercentage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onePointPercentage", "one_point_percentage", reader)
        12 -> onePointSuccess = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("onePointSuccess", "one_point_success", reader)
        13 -> personalFoulsMade = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personalFoulsMade", "personal_fouls_made", reader)
        14 -> personalFoulsReceived = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("personalFoulsReceived", "personal_fouls_received", reader)
        15 -> steals = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steals",
            "steals", reader)
        16 -> threePointsAttempts = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("threePointsAttempts", "three_points_attempts", reader)
        17 -> threePointsPercentage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("threePointsPercentage", "three_points_percentage", reader)
        18 -> threePointsSuccess = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("threePointsSuccess", "three_points_success", reader)
        19 -> totalPoints = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalPoints", "total_points", reader)
        20 -> turnovers = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("turnovers", "turnovers", reader)
        21 -> twoPointsAttempts = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("twoPointsAttempts", "two_points_attempts", reader)
        22 -> twoPointsPercentage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("twoPointsPercentage", "two_points_percentage", reader)
        23 -> twoPointsSuccess = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("twoPointsSuccess", "two_points_success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run before skipValue.
          // skipValue discards the whole value, including a nested object or array under the
          // unknown key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading further values, such as the next element of
    // an array, starts right after this object.
    reader.endObject()
    // Named arguments are evaluated in the order written, so the first missing required key in
    // this list is the one reported. For input {"assists":"3"}, the error names fieldGoalSuccess,
    // even though eighteen other required keys are also absent.
    return Total(
        assists = assists ?: throw Util.missingProperty("assists", "assists", reader),
        blocksMade = blocksMade,
        blocksReceived = blocksReceived,
        defensiveRebounds = defensiveRebounds,
        fieldGoalAttempts = fieldGoalAttempts,
        fieldGoalPercentage = fieldGoalPercentage,
        fieldGoalSuccess = fieldGoalSuccess ?: throw Util.missingProperty("fieldGoalSuccess",
            "field_goal_success", reader),
        index = index ?: throw Util.missingProperty("index", "index", reader),
        minutes = minutes ?: throw Util.missingProperty("minutes", "minutes", reader),
        offensiveRebounds = offensiveRebounds ?:
            throw Util.missingProperty("offensiveRebounds", "offensive_rebounds", reader),
        onePointAttempts = onePointAttempts ?:
            throw Util.missingProperty("onePointAttempts", "one_point_attempts", reader),
        onePointPercentage = onePointPercentage ?:
            throw Util.missingProperty("onePointPercentage", "one_point_percentage", reader),
        onePointSuccess = onePointSuccess ?:
            throw Util.missingProperty("onePointSuccess", "one_point_success", reader),
        personalFoulsMade = personalFoulsMade ?:
            throw Util.missingProperty("personalFoulsMade", "personal_fouls_made", reader),
        personalFoulsReceived = personalFoulsReceived ?:
            throw Util.missingProperty("personalFoulsReceived",
            "personal_fouls_received", reader),
        steals = steals ?: throw Util.missingProperty("steals", "steals", reader),
        threePointsAttempts = threePointsAttempts ?:
            throw Util.missingProperty("threePointsAttempts", "three_points_attempts", reader),
        threePointsPercentage = threePointsPercentage ?:
            throw Util.missingProperty("threePointsPercentage", "three_points_percentage", reader),
        threePointsSuccess = threePointsSuccess ?:
            throw Util.missingProperty("threePointsSuccess", "three_points_success", reader),
        totalPoints = totalPoints ?:
            throw Util.missingProperty("totalPoints", "total_points", reader),
        turnovers = turnovers ?: throw Util.missingProperty("turnovers", "turnovers", reader),
        twoPointsAttempts = twoPointsAttempts ?:
            throw Util.missingProperty("twoPointsAttempts", "two_points_attempts", reader),
        twoPointsPercentage = twoPointsPercentage ?:
            throw Util.missingProperty("twoPointsPercentage", "two_points_percentage", reader),
        twoPointsSuccess = twoPointsSuccess ?:
            throw Util.missingProperty("twoPointsSuccess", "two_points_success", reader)
    )
  }

  /**
   * Refuses a null Total; wrapping the adapter with nullSafe() would write a JSON null instead, as
   * the message says. Every property is written each time, in the order of the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: Total?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assists")
    stringAdapter.toJson(writer, value_.assists)
    writer.name("blocks_made")
    // A null optional value goes to the nullable adapter, which writes a JSON null for it. Whether
    // the key appears at all depends on the writer's serializeNulls setting; with it off, Moshi
    // drops the name, and fromJson still reads the absence as null.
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
    stringAdapter.toJson(writer, value_.fieldGoalSuccess)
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
}
