/*
 * Immutable pointer sample holding coordinates, a distance d and an angle a in radians.
 */
package com.velvilio.emulkeyboard

data class PointerPosition(val x: Float = 0f, val y: Float = 0f, val d: Float = 0f, val a: Double = 0.0)
