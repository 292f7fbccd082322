/*
 * Mutable holder of three integers; the slider listener uses only v.
 */
package com.velvilio.emulkeyboard

data class CacheData (
    var x :Int = 0,
    var y :Int = 0,
    var v :Int = 0 )
