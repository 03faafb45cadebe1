/*
 * Converts PagingData<T> to and from a JSON object with the keys data and pagination. The element
 * type T comes from the single Type passed in, which is used to build a List<T> adapter.
 * Pagination is handed to the Pagination adapter. Parsing fills nullable locals in any key order
 * and checks them after the closing brace.
 */
package com.teldenor.kls.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

public class PagingDataJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PagingData<T>>() {
  init {
    // Exactly one type argument is required because types[0] is used below as T. Any other count
    // fails construction with IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "pagination")

  /**
   * For example, a types[0] of String yields an adapter for List<String>, and each element is
   * parsed by the adapter this Moshi instance holds for that type.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PagingData").append(')') }

  public override fun fromJson(reader: JsonReader): PagingData<T> {
    var data_: List<T>? = null
    var pagination: Pagination? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data or pagination value throws, while an empty JSON array still gives an empty
        // list.
        0 -> data_ = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
            "pagination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PagingData(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PagingData<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
