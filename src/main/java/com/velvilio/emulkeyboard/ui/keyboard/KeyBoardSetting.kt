/*
 * Supplies KeyBoard with its row containers, the module list for each row, an optional return key
 * and a layout number.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.view.View
import android.view.ViewGroup

interface KeyBoardSetting {

    fun getReturnModule(): KeyModule?;
    fun getReturnView(): View?;
    fun getKeyModuleList(index: Int): List<KeyModule>;
    fun getNumber(): Int;
    fun getLayoutRow(): List<ViewGroup>;
}
