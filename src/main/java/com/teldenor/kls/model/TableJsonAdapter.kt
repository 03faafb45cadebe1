/*
 * Converts a Table to and from a JSON object of eleven keys, seven read as Int and four as String.
 * Two delegate adapters are taken from Moshi once and shared across the fields of their type.
 * fromJson fills nullable locals while walking the object and builds the Table only after
 * endObject, so an absent key fails only at that point. toJson writes all eleven keys in the same
 * order as the options list.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TableJsonAdapter(moshi: Moshi) : JsonAdapter<Table>() {
  /**
   * selectName returns the index of a name in this list, so the branches 0 to 10 in fromJson
   * depend on this order, and adding or reordering a key means changing both; for example, won
   * yields 10 and position yields 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lost", "matches",
      "point_difference", "point_scored", "points", "points_conceded", "position", "team_id",
      "team_image_url", "team_name", "won")

  /**
   * The name passed is lost, but this one instance reads and writes all seven Int fields, just as
   * stringAdapter serves all four String fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lost")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "position")

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Table): 21 characters, plus 5 for the name,
   * plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Table").append(')')
    }

  override fun fromJson(reader: JsonReader): Table {
    var lost: Int? = null
    var matches: Int? = null
    var pointDifference: Int? = null
    var pointScored: Int? = null
    var points: Int? = null
    var pointsConceded: Int? = null
    var position: String? = null
    var teamId: String? = null
    var teamImageUrl: String? = null
    var teamName: String? = null
    var won: Int? = null
    reader.beginObject()
    // Keys may come in any order. A repeated key overwrites its earlier value, and an unknown key
    // gives -1 and is skipped along with its whole value, even a nested object or array.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws at once through unexpectedNull, which names both the
        // property and the JSON key, instead of leaving the local null.
        0 -> lost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lost", "lost", reader)
        1 -> matches = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matches", "matches",
            reader)
        2 -> pointDifference = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointDifference",
            "point_difference", reader)
        3 -> pointScored = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointScored",
            "point_scored", reader)
        4 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        5 -> pointsConceded = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsConceded",
            "points_conceded", reader)
        6 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        7 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
            "team_id", reader)
        8 -> teamImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamImageUrl",
            "team_image_url", reader)
        9 -> teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
            "team_name", reader)
        10 -> won = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("won", "won", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in this order, so the first absent key in this list is the one
    // reported; if both lost and won are missing, the error names lost.
    return Table(
        lost = lost ?: throw Util.missingProperty("lost", "lost", reader),
        matches = matches ?: throw Util.missingProperty("matches", "matches", reader),
        pointDifference = pointDifference ?: throw Util.missingProperty("pointDifference",
            "point_difference", reader),
        pointScored = pointScored ?: throw Util.missingProperty("pointScored", "point_scored",
            reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        pointsConceded = pointsConceded ?: throw Util.missingProperty("pointsConceded",
            "points_conceded", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
        teamImageUrl = teamImageUrl ?: throw Util.missingProperty("teamImageUrl", "team_image_url",
            reader),
        teamName = teamName ?: throw Util.missingProperty("teamName", "team_name", reader),
        won = won ?: throw Util.missingProperty("won", "won", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Table?): Unit {
    // Only a non-null Table can be written; a caller that needs to write null wraps the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lost")
    intAdapter.toJson(writer, value_.lost)
    writer.name("matches")
    intAdapter.toJson(writer, value_.matches)
    writer.name("point_difference")
    intAdapter.toJson(writer, value_.pointDifference)
    writer.name("point_scored")
    intAdapter.toJson(writer, value_.pointScored)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("points_conceded")
    intAdapter.toJson(writer, value_.pointsConceded)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.name("team_id")
    stringAdapter.toJson(writer, value_.teamId)
    writer.name("team_image_url")
    stringAdapter.toJson(writer, value_.teamImageUrl)
    writer.name("team_name")
    stringAdapter.toJson(writer, value_.teamName)
    writer.name("won")
    intAdapter.toJson(writer, value_.won)
    writer.endObject()
  }
}
