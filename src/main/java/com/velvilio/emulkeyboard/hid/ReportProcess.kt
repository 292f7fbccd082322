/*
 * Base for the HID report builders. A list of usage/value pairs, locked by synchronizing on the
 * list itself, records what is currently active. Subclasses turn that list into bytes in make or
 * react to host data in decode, while the defaults here build nothing and accept nothing.
 */
package com.velvilio.emulkeyboard.hid

import android.app.Activity
import com.velvilio.emulkeyboard.keyinfo.Usage

open class ReportProcess {
    data class UsageCache(val usage: Usage, var value: Int)

    val         TAG             = "Hid Device Report Info"
    val         uvCache         = ArrayList<UsageCache>()

    init {
        uvCache.clear()
    }

    /**
     * Returns true only if there was something to remove.
     */
    fun         clear           (): Boolean {
        synchronized(uvCache) {
            if (uvCache.isNotEmpty()) {
                uvCache.clear()
                return true
            }
            return false
        }
    }

    // A value of 0 drops the usage from the cache
    open fun    set             (usage: Usage, value: Int = 1) {
        synchronized(uvCache) {
            // An existing entry is updated in place, so set keeps at most one entry per usage.
            uvCache.find { it.usage == usage }?.let {
                if (value != 0) it.value = value
                else uvCache.remove(it)
            } ?: let {
                if (value != 0) uvCache.add(UsageCache(usage, value))
            }
        }
    }

    open fun    remove          (usage: Usage): Boolean {
        synchronized(uvCache) {
            uvCache.find { it.usage == usage }?.let {
                uvCache.remove(it)
                return true
            }
            return false
        }
    }

    open fun    make            (): ByteArray? {
        return null
    }

    open fun    decode          (activity: Activity, data: ByteArray): Boolean {
        return false
    }
}
