/*
 * Converts News to and from JSON with Moshi's streaming reader and writer, following the same
 * pattern as the element adapter. Field adapters are fetched once from the Moshi instance passed
 * to the constructor. The elements field goes through a list adapter, which decodes each item with
 * the NewsElement adapter that instance supplies. fromJson collects keys in any order into locals
 * and builds News only after the object closes, and toJson writes all nine keys in a fixed order.
 */
package com.teldenor.kls.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
    /**
     * The index that selectName returns is a position in this list, so the list must stay aligned
     * with branches 0 to 8 below.
     */
    private val options = JsonReader.Options.of("id", "image_url", "share_url", "title", "video_url", "created_at", "type", "category", "elements")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "imageUrl")
    private val nullableInstantAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "createdAt")
    private val nullableNewsTypeAdapter = moshi.adapter<NewsType>(NewsType::class.java, emptySet(), "type")
    private val nullableNewsCategoryAdapter = moshi.adapter<NewsCategory>(NewsCategory::class.java, emptySet(), "category")
    /**
     * Builds the List<NewsElement> type at runtime, because a plain Class object cannot carry the
     * element type.
     */
    private val nullableListOfNewsElementAdapter = moshi.adapter<List<NewsElement>>(
        Types.newParameterizedType(List::class.java, NewsElement::class.java),
        emptySet(),
        "elements")

    override fun fromJson(reader: JsonReader): News {
        reader.beginObject()

        var id: String? = null
        var imageUrl: String? = null
        var shareUrl: String? = null
        var title: String? = null
        var videoUrl: String? = null
        var createdAt: Instant? = null
        var type: NewsType? = null
        var category: NewsCategory? = null
        var elements: List<NewsElement>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws at once, while an absent id is reported after the
                // loop; repeated keys overwrite, so the last one wins.
                0    -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1    -> imageUrl = nullableStringAdapter.fromJson(reader)
                2    -> shareUrl = nullableStringAdapter.fromJson(reader)
                3    -> title = nullableStringAdapter.fromJson(reader)
                4    -> videoUrl = nullableStringAdapter.fromJson(reader)
                5    -> createdAt = nullableInstantAdapter.fromJson(reader)
                6    -> type = nullableNewsTypeAdapter.fromJson(reader)
                7    -> category = nullableNewsCategoryAdapter.fromJson(reader)
                8    -> elements = nullableListOfNewsElementAdapter.fromJson(reader)
                -1   -> { // unknown name, skip
                    // Drops an unrecognised key together with its full value so that reading
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only id is enforced, so a body of just {"id":"x"} yields a News whose other eight fields
        // are null.
        return News(
            id          = id            ?: throw Util.missingProperty("id", "id", reader),
            imageUrl    = imageUrl,
            shareUrl    = shareUrl,
            title       = title,
            videoUrl    = videoUrl,
            createdAt   = createdAt,
            type        = type,
            category    = category,
            elements    = elements,
        )
    }

    override fun toJson(writer: JsonWriter, value: News?) {
        // A null value is rejected outright; to write a null, callers wrap the adapter with
        // nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value.shareUrl)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value.videoUrl)

        writer.name("created_at")
        // A null field still has its name written; whether the key shows up in the output depends
        // on the writer's serializeNulls setting.
        nullableInstantAdapter.toJson(writer, value.createdAt)

        writer.name("type")
        nullableNewsTypeAdapter.toJson(writer, value.type)

        writer.name("category")
        nullableNewsCategoryAdapter.toJson(writer, value.category)

        writer.name("elements")
        nullableListOfNewsElementAdapter.toJson(writer, value.elements)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(News)"
}
