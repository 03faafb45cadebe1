/*
 * Converts Pagination to and from a JSON object with Moshi, using the same snake_case keys as the
 * model's @Json names. Reading walks the object once and matches each key by index against a fixed
 * option table. Each value goes into a nullable local, and the object is built only after the
 * closing brace, so key order does not matter. Writing always emits all five keys in one fixed
 * order.
 */
package com.teldenor.kls.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_more", "limit", "page",
      "total_pages", "total_records")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  /**
   * One Int adapter serves limit, page, total_pages and total_records; the name passed is only a
   * label for errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')') }

  public override fun fromJson(reader: JsonReader): Pagination {
    var hasMore: Boolean? = null
    var limit: Int? = null
    var page: Int? = null
    var totalPages: Int? = null
    var totalRecords: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails at once with unexpectedNull, instead
        // of being treated like a missing key.
        0 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
            "has_more", reader)
        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        3 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "total_pages", reader)
        4 -> totalRecords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRecords",
            "total_records", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five keys still absent here throws missingProperty, because there are no
    // defaults. If a key repeats, the last value read wins.
    return Pagination(
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "has_more", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
        totalRecords = totalRecords ?: throw Util.missingProperty("totalRecords", "total_records",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_more")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("total_pages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("total_records")
    intAdapter.toJson(writer, value_.totalRecords)
    writer.endObject()
  }
}
