/*
 * Reads and writes AppVersions as a JSON object whose only known key is android, handing its value
 * to the adapter Moshi supplies for Android. Any other key is skipped, and reading fails with a
 * JsonDataException when android is missing or null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppVersionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppVersions>() {
  /**
   * With a single option, selectName yields 0 for android and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val androidAdapter: JsonAdapter<Android> = moshi.adapter(Android::class.java, emptySet(),
      "android")

  /**
   * 33 is the length of GeneratedJsonAdapter(AppVersions): 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AppVersions").append(')') }

  public override fun fromJson(reader: JsonReader): AppVersions {
    var android: Android? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android", "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":{},"android":{...}} the other entry is skipped and only android is used.
    return AppVersions(
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppVersions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value_.android)
    writer.endObject()
  }
}
