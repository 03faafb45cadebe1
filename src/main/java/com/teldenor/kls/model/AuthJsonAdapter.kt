/*
 * Converts Auth to and from a JSON object with Moshi. fromJson collects each known key into a
 * nullable local and skips unknown keys. It builds Auth only after the object closes, so key order
 * in the input does not matter. stringAdapter serves both token fields, and toJson writes the
 * three keys in a fixed order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class AuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Auth>() {
    /**
     * The key order here fixes what selectName returns: access_token gives 0, expires_at 1,
     * refresh_token 2, and any other name -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_at",
        "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    /**
     * Moshi has no built-in adapter for java.time.Instant, so the Moshi passed in must have one
     * registered or this lookup fails.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "expiresAt")

    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Auth").append(')') }

    public override fun fromJson(reader: JsonReader): Auth {
        var accessToken: String? = null
        var expiresAt: Instant? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once, and a repeated key simply
                // overwrites the earlier value.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> expiresAt = instantAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expiresAt", "expires_at", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refreshToken", "refresh_token", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error naming both the Kotlin and JSON names.
        return Auth(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
              reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
              "refresh_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Auth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_at")
        instantAdapter.toJson(writer, value_.expiresAt)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
