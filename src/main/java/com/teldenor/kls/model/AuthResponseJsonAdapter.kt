/*
 * Reads and writes the AuthResponse envelope, handing each nested object to the adapter Moshi
 * resolves for its type. Unlike Auth's adapter, nothing here is required, so missing or null keys
 * leave the field null.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "user")

    private val nullableAuthAdapter: JsonAdapter<Auth?> = moshi.adapter(Auth::class.java,
        emptySet(), "auth")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
        emptySet(), "user")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }

    /**
     * When a key repeats, its last occurrence wins.
     */
    public override fun fromJson(reader: JsonReader): AuthResponse {
        var auth: Auth? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present auth object still goes through Auth's parser, so a missing or null
                // token inside it fails the whole response.
                0 -> auth = nullableAuthAdapter.fromJson(reader)
                1 -> user = nullableUserAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the result is AuthResponse(null, null) rather than an error.
        return AuthResponse(
            auth = auth,
            user = user,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        nullableAuthAdapter.toJson(writer, value_.auth)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
