/*
 * Reads and writes AppConfig as a JSON object with the keys app_versions and current_league,
 * handing each value to the adapter Moshi supplies for its type. app_versions must be present and
 * non-null, while current_league gets no null or presence check, so it stays null when the key is
 * absent; unknown keys are skipped.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_versions", "current_league")

  private val appVersionsAdapter: JsonAdapter<AppVersions> = moshi.adapter(AppVersions::class.java,
      emptySet(), "appVersions")

  private val nullableLeagueAdapter: JsonAdapter<League?> = moshi.adapter(League::class.java,
      emptySet(), "currentLeague")

  /**
   * 31 is the length of GeneratedJsonAdapter(AppConfig): 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppConfig").append(')') }

  public override fun fromJson(reader: JsonReader): AppConfig {
    var appVersions: AppVersions? = null
    var currentLeague: League? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appVersions = appVersionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersions", "app_versions", reader)
        // No throw here: a missing key or a null from the league adapter both leave currentLeague
        // null.
        1 -> currentLeague = nullableLeagueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Error messages carry both the property name and the JSON key, appVersions and app_versions.
    return AppConfig(
        appVersions = appVersions ?: throw Util.missingProperty("appVersions", "app_versions",
            reader),
        currentLeague = currentLeague
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_versions")
    appVersionsAdapter.toJson(writer, value_.appVersions)
    writer.name("current_league")
    // current_league is always written, even when currentLeague is null.
    nullableLeagueAdapter.toJson(writer, value_.currentLeague)
    writer.endObject()
  }
}
