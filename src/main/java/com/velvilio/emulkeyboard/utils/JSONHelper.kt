/*
 * Turns objects into JSON and reads JSON back as a collection of one element class, through one
 * shared Gson instance.
 */
package com.velvilio.emulkeyboard.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON for the custom pads' files, through Gson. */
object JSONHelper {
    private val gson = Gson()

    fun toJSON(obj: Any): String = gson.toJson(obj)

    fun parseCollection(json: String, collectionClass: Class<*>, elementClass: Class<*>): Any =
        gson.fromJson(json, TypeToken.getParameterized(collectionClass, elementClass).type)
}
