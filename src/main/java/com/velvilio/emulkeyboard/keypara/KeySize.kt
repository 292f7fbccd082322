/*
 * Holds a key's width and height plus its row and col values.
 */
package com.velvilio.emulkeyboard.keypara

data class KeySize(
        val width: Int = 48,
        val height: Int = 48,
        val row: Int = 1,
        val col: Int =1
)
