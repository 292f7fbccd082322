/*
 * Immutable value holding x, y, d and a, each defaulting to zero.
 */
package com.velvilio.emulkeyboard.ui

data class PointerPosition (
    val x: Float = 0f,
    val y: Float = 0f,
    val d: Float = 0f,
    val a: Double = 0.0
)
