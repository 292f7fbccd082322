/*
 * Wraps one SharedPreferences file with a single shared Editor. init must run before any other
 * call, or the lateinit fields throw UninitializedPropertyAccessException. Each put stores one
 * value, commits it at once and returns the object, so puts can be chained.
 */
package com.velvilio.emulkeyboard.utils

import android.content.Context
import android.content.SharedPreferences

object Prefiles {
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    // init() 을 가장 먼저 반드시 호출해야 함
    fun init(context: Context, prefsname: String, mode: Int) {
        prefs = context.getSharedPreferences(prefsname, mode)
        editor = prefs.edit()
    }

    fun getBoolean(key: String?, defaultVal: Boolean): Boolean {
        return prefs.getBoolean(key, defaultVal)
    }

    fun getInt(key: String?, defaultVal: Int): Int {
        return prefs.getInt(key, defaultVal)
    }

    fun getString(key: String?, defaultVal: String? = null): String? {
        return prefs.getString(key, defaultVal)
    }

    fun putString(key: String?, value: String?): Prefiles {
        editor.putString(key, value)
        // commit writes synchronously on the calling thread, and its Boolean result is ignored.
        editor.commit()
        return this
    }

    fun putInt(key: String?, value: Int): Prefiles {
        editor.putInt(key, value)
        editor.commit()
        return this
    }

    fun putBoolean(key: String?, value: Boolean): Prefiles {
        editor.putBoolean(key, value)
        editor.commit()
        return this
    }

}
