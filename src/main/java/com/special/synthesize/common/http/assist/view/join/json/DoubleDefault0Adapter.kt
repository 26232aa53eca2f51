/*
 * Gson adapter for Double fields that parses elements as numbers and writes values back as JSON
 * primitives.
 */
package com.special.synthesize.common.http.assist.view.join.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

class DoubleDefault0Adapter : JsonSerializer<Double?>, JsonDeserializer<Double?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        // Exceptions here, as from a null element or one without a string form, are swallowed so
        // the numeric read below still runs.
        try {
            if (json!!.asString == "" || json.asString == "null") { //定义为double,如果后台返回""或者null,则返回0.00
                return 0.00
            }
        } catch (ignore: Exception) {
        }
        return try {
            json!!.asDouble
        } catch (e: NumberFormatException) {
            // Text like "abc" fails to parse and reaches Gson as JsonSyntaxException, while "12.5"
            // yields 12.5.
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(src: Double?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
