/*
 * Gives the pad's row containers and tells which ones lay out vertically.
 */
package com.velvilio.emulkeyboard.keyinfo

import android.view.ViewGroup

interface KeyPadViewGroup {
    fun layoutRow(): List<ViewGroup>
    fun isCol(index: Int): Boolean
}
