/*
 * Gson adapter for Long fields, reading elements as longs and writing values back as JSON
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

class LongDefault0Adapter : JsonSerializer<Long?>, JsonDeserializer<Long?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long {
        // Exceptions here, as from a null element or one without a string form, are swallowed so
        // the long read below still runs.
        try {
            if (json!!.asString == "" || json.asString == "null") { //定义为long类型,如果后台返回""或者null,则返回0
                return 0
            }
        } catch (ignore: Exception) {
        }
        return try {
            json!!.asLong
        } catch (e: NumberFormatException) {
            // Text such as "abc" or digits beyond the Long range fail parsing and reach Gson as
            // JsonSyntaxException; "9000000000" gives that value.
            throw JsonSyntaxException(e)
        }
    }

    override fun serialize(src: Long?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src)
    }
}
