/*
 * Holds one on-screen button's type code, HID usage, view id and image resources, plus its view
 * and x/y position.
 */
package com.velvilio.emulkeyboard.ui

import android.view.View

import com.velvilio.emulkeyboard.hid.HidUsage

data class ButtonPara(var type: Int = BUTTONTYPE_NORMAL_KEY, val hidUsage: HidUsage = HidUsage.Reserved_0, var viewid: Int = 0,
                      val imageRes: List<Int>? = null, var view: View? = null,  var x: Float = 0F, var y: Float = 0F)
