/*
 * Turns a saved size index and the screen density into four pixel sizes for key text and images.
 * init must run first, because every getter returns 0 until then.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.content.Context
import com.velvilio.emulkeyboard.utils.Prefiles

object KeyTextSize {

    val sizeList = listOf(12,14,17,22)//12 to 22, text size range
    private var normalTextSize:Float = 0f
    private var middleTextSize:Float = 0f
    private var smallTextSize:Float = 0f
    private var normalImageSize:Float = 0f
    fun init(context: Context):Int{
        var sizeIndex = Prefiles.getInt("USER_TEXTSIZE_INDEX", 1)
        // Any index outside 0..3 falls back to 1, the same as the default, and the index actually
        // used is returned.
        if (sizeIndex >= sizeList.size || sizeIndex < 0) sizeIndex = 1
        // Each size is base × density × factor. For example, index 1 (14) at density 2.0 gives
        // image 36.4, normal 32.2, middle 28 and small 23.8.
        normalImageSize = sizeList[sizeIndex] * context.resources.displayMetrics.density * 1.3f
        normalTextSize = sizeList[sizeIndex] * context.resources.displayMetrics.density * 1.15f
        middleTextSize = sizeList[sizeIndex] * context.resources.displayMetrics.density *1.0f
        smallTextSize = sizeList[sizeIndex] * context.resources.displayMetrics.density *0.85f
        return sizeIndex
    }

    fun normal() = normalTextSize
    fun middle() = middleTextSize
    fun small() = smallTextSize
    fun image() = normalImageSize
}
