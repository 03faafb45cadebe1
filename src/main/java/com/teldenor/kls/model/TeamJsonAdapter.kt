/*
 * Converts Team values to and from JSON objects with Moshi's streaming reader and writer. fromJson
 * matches each key against a fixed name table, hands each value to a per-type child adapter, and
 * records in a bit mask which optional keys appeared. toJson writes every property back in the
 * same key order. Child adapters are fetched once at construction. When an optional key is
 * missing, a default-arguments constructor is looked up and cached for later reads.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Team>() {
  /**
   * Order matters: selectName returns an index into this list, and fromJson's branches and mask
   * bits depend on it, so optional key i (from 2 up) maps to bit 1 shl i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo_url",
      "external_id", "address", "email", "hall", "image_url", "instagram", "league", "phone",
      "twitter", "web", "short_name", "is_user_favorite")

  /**
   * One non-null String adapter serves both id and name, and fromJson checks their nulls by hand.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all eleven optional String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "logoUrl")

  private val nullableLeagueAdapter: JsonAdapter<League?> =
      moshi.adapter(League::class.java, emptySet(), "league")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUserFavorite")

  /**
   * Cached default-arguments constructor, which stays null until the first read that lacks an
   * optional key. Two threads racing on that first lookup may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<Team>? = null

  /**
   * Capacity 26 is exactly the length of "GeneratedJsonAdapter(Team)": 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Team").append(')')
    }

  /**
   * Reads one JSON object. A key that repeats is read each time, and its last value wins. An
   * explicit null for an optional key still counts as present.
   */
  override fun fromJson(reader: JsonReader): Team {
    var id: String? = null
    var name: String? = null
    var logoUrl: String? = null
    var externalId: String? = null
    var address: String? = null
    var email: String? = null
    var hall: String? = null
    var imageUrl: String? = null
    var instagram: String? = null
    var league: League? = null
    var phone: String? = null
    var twitter: String? = null
    var web: String? = null
    var shortName: String? = null
    var isUserFavorite: Boolean? = null

    // Starts as all ones, and reading optional key i clears bit i (bits 2 to 14). Bits 0 and 1,
    // for id and name, are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, both the name and its whole value, even a nested object, are
          // consumed so the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            // An explicit null fails at once, while a missing id is only caught after the object
            // ends.
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          externalId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          hall = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040).inv()
        }
        7 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080).inv()
        }
        8 -> {
          instagram = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000100).inv()
        }
        9 -> {
          league = nullableLeagueAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000200).inv()
        }
        10 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000400).inv()
        }
        11 -> {
          twitter = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000800).inv()
        }
        12 -> {
          web = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00001000).inv()
        }
        13 -> {
          shortName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00002000).inv()
        }
        14 -> {
          isUserFavorite = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00004000).inv()
        }

        else -> {}
      }
    }
    reader.endObject()
    // All optional properties present: call the primary constructor directly
    return if (mask0 == (0xffff8003).toInt()) {
      Team(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          logoUrl = logoUrl,
          externalId = externalId,
          address = address,
          email = email,
          hall = hall,
          imageUrl = imageUrl,
          instagram = instagram,
          league = league,
          phone = phone,
          twitter = twitter,
          web = web,
          shortName = shortName,
          isUserFavorite = isUserFavorite,
      )
    } else {
      // Some optional key was missing. For example, input with only id, name and logo_url leaves
      // mask0 = 0xfffffffb. Bits 3 to 14 are still set, which tells Kotlin's synthetic constructor
      // to use the declared defaults for those parameters.
      @Suppress("UNCHECKED_CAST")
      val constructor: Constructor<Team> = this.constructorRef ?: Team::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, League::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow Team's parameter order by position, then the mask, then null for the
      // marker parameter.
      constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader), logoUrl, externalId, address, email, hall, imageUrl, instagram, league, phone, twitter, web, shortName, isUserFavorite, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Team?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options-table order. Null optional values go out as JSON null, and
    // whether those keys survive depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("external_id")
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("hall")
    nullableStringAdapter.toJson(writer, value_.hall)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("instagram")
    nullableStringAdapter.toJson(writer, value_.instagram)
    writer.name("league")
    nullableLeagueAdapter.toJson(writer, value_.league)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("twitter")
    nullableStringAdapter.toJson(writer, value_.twitter)
    writer.name("web")
    nullableStringAdapter.toJson(writer, value_.web)
    writer.name("short_name")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("is_user_favorite")
    nullableBooleanAdapter.toJson(writer, value_.isUserFavorite)
    writer.endObject()
  }
}
