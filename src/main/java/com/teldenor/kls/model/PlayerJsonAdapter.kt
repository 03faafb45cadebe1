/*
 * Converts Player objects to and from snake_case JSON objects through Moshi. The constructor
 * obtains one delegate adapter per value type once, and both directions route every field through
 * them. fromJson gathers keys in any order into local variables, then builds the Player, failing
 * on a missing or null id, name or shirt_number; toJson writes the twelve keys back in a fixed
 * order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<Player>() {

    /**
     * 28 is the label's exact length: 21 prefix characters, 6 for Player and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Player").append(')')
    }

    /**
     * selectName returns a key's index in this list, so the when branches 0 to 11 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "license",
        "date_of_birth", "height", "position", "nationality", "name", "shirt_number", "image_url",
        "team", "starter", "is_user_favorite")

    /**
     * Shared by id, name and shirt_number; it can still return null for a JSON null, which
     * fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Reused for license, nationality and image_url, which accept a missing key or an explicit
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "license")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "dateOfBirth")

    /**
     * The boxed Integer type lets the delegate return null; the Boolean adapter below does the
     * same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    private val nullablePositionAdapter: JsonAdapter<Position?> =
        moshi.adapter(Position::class.java, emptySet(), "position")

    private val nullableTeamAdapter: JsonAdapter<Team?> =
        moshi.adapter(Team::class.java, emptySet(), "team")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "starter")

    public override fun fromJson(reader: JsonReader): Player {
        // Null after the loop means the key never appeared; a repeated key overwrites the earlier
        // value.
        var id: String? = null
        var license: String? = null
        var dateOfBirth: Instant? = null
        var height: Int? = null
        var position: Position? = null
        var nationality: String? = null
        var name: String? = null
        var shirtNumber: String? = null
        var imageUrl: String? = null
        var team: Team? = null
        var starter: Boolean? = null
        var isUserFavorite: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field fails here, reporting both the
                    // property and the JSON name.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> license = nullableStringAdapter.fromJson(reader)
                2 -> dateOfBirth = nullableInstantAdapter.fromJson(reader)
                3 -> height = nullableIntAdapter.fromJson(reader)
                4 -> position = nullablePositionAdapter.fromJson(reader)
                5 -> nationality = nullableStringAdapter.fromJson(reader)
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                7 -> {
                    shirtNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shirtNumber", "shirt_number", reader)
                }
                8 -> imageUrl = nullableStringAdapter.fromJson(reader)
                9 -> team = nullableTeamAdapter.fromJson(reader)
                10 -> starter = nullableBooleanAdapter.fromJson(reader)
                11 -> isUserFavorite = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed so the reader is positioned at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields throw here, while optional ones stay null:
        // {"id":"7","name":"A","shirt_number":"10"} yields a Player with the other nine fields
        // null.
        return Player(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            license = license,
            dateOfBirth = dateOfBirth,
            height = height,
            position = position,
            nationality = nationality,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shirtNumber = shirtNumber ?: throw Util.missingProperty("shirtNumber", "shirt_number",
                reader),
            imageUrl = imageUrl,
            team = team,
            starter = starter,
            isUserFavorite = isUserFavorite
        )
    }

    /**
     * A null Player is rejected; wrap the adapter with nullSafe() to write null. Whether a null
     * optional field's key is emitted depends on the writer's null-serialization setting.
     */
    public override fun toJson(writer: JsonWriter, value_: Player?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("license")
        nullableStringAdapter.toJson(writer, value_.license)
        writer.name("date_of_birth")
        nullableInstantAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("position")
        nullablePositionAdapter.toJson(writer, value_.position)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value_.nationality)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shirt_number")
        stringAdapter.toJson(writer, value_.shirtNumber)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("team")
        nullableTeamAdapter.toJson(writer, value_.team)
        writer.name("starter")
        nullableBooleanAdapter.toJson(writer, value_.starter)
        writer.name("is_user_favorite")
        nullableBooleanAdapter.toJson(writer, value_.isUserFavorite)
        writer.endObject()
    }
}
