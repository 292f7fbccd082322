/*
 * Bundles seven on/off key traits, each defaulting to false and held in mutable vars.
 */
package com.velvilio.emulkeyboard.ui.keyboard

data class KeyFunction(
    var controlKey: Boolean = false,
    var holdKey: Boolean = false,
    var ledEnable: Boolean = false,
    var shiftEnable: Boolean = false,
    var capsKey: Boolean = false,
    var numKey: Boolean = false,
    var slider: Boolean = false
)
