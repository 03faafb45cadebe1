/*
 * Reads and writes Android as a JSON object with the keys recommended and required, without
 * reflection; Moshi picks this class for Android by its name because Android is annotated with
 * generateAdapter. Reading matches each key against options, reads both values through one shared
 * String adapter and fails with a JsonDataException if either value is null or missing.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AndroidJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Android>() {
  /**
   * selectName returns 0 for recommended, 1 for required and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommended", "required")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recommended")

  /**
   * 29 is the exact length of GeneratedJsonAdapter(Android): 21 + 7 + 1.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Android").append(')') }

  public override fun fromJson(reader: JsonReader): Android {
    var recommended: String? = null
    var required: String? = null
    reader.beginObject()
    // For {"recommended":"2.0","x":1,"required":"1.5"} the loop sets recommended, skips x, then
    // sets required; a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recommended = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommended", "recommended", reader)
        1 -> required = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Android(
        recommended = recommended ?: throw Util.missingProperty("recommended", "recommended", reader),
        required = required ?: throw Util.missingProperty("required", "required", reader)
    )
  }

  /**
   * Key order on output is fixed: recommended, then required.
   */
  public override fun toJson(writer: JsonWriter, value_: Android?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommended")
    stringAdapter.toJson(writer, value_.recommended)
    writer.name("required")
    stringAdapter.toJson(writer, value_.required)
    writer.endObject()
  }
}
