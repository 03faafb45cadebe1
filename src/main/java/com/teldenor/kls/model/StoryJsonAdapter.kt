/*
 * Converts a Story to and from a JSON object with the keys id, is_viewed, photo and team, passing
 * each value to an adapter taken from Moshi once, at construction. Reading fills nullable locals
 * while walking the object and builds the Story only after the object closes, so all four keys are
 * required. Writing emits the four keys in a fixed order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoryJsonAdapter(moshi: Moshi) : JsonAdapter<Story>() {
  /**
   * selectName returns a key's position in this list, so the branches 0 to 3 in fromJson must
   * follow this order; is_viewed, for example, yields 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_viewed", "photo",
      "team")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isViewed")

  private val fileDtoAdapter: JsonAdapter<FileDto> = moshi.adapter(FileDto::class.java, emptySet(),
      "photo")

  private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "team")

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Story): 21 characters, plus 5 for the name,
   * plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Story").append(')')
    }

  override fun fromJson(reader: JsonReader): Story {
    var id: String? = null
    var isViewed: Boolean? = null
    var photo: FileDto? = null
    var team: Team? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a key that appears twice is read twice, so the later
      // value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isViewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isViewed",
            "is_viewed", reader)
        2 -> photo = fileDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo", "photo",
            reader)
        3 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here, while a
    // JSON null fails earlier, in the loop, through unexpectedNull.
    return Story(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isViewed = isViewed ?: throw Util.missingProperty("isViewed", "is_viewed", reader),
        photo = photo ?: throw Util.missingProperty("photo", "photo", reader),
        team = team ?: throw Util.missingProperty("team", "team", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Story?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("is_viewed")
    booleanAdapter.toJson(writer, value_.isViewed)
    writer.name("photo")
    fileDtoAdapter.toJson(writer, value_.photo)
    writer.name("team")
    teamAdapter.toJson(writer, value_.team)
    writer.endObject()
  }
}
