/*
 * Each enum entry pairs a background drawable, a darkKey flag and an optional list of RGB tints.
 * setKeyUi styles a list of views in three steps: text and icon colour follow darkKey, the
 * background follows resNormal, and setKeyUiColor then tints that background with a randomly
 * picked colour from the entry's list. White, and any entry without a list, ends up with no tint.
 */
package com.velvilio.emulkeyboard.ui.keyboard

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvilio.emulkeyboard.ui.item.GameBtnView

/**
 * listTInt values carry no alpha byte, and setKeyUiColor adds it before use.
 */
enum class KeyUi(
    val resNormal: Int,
    val darkKey:Boolean,
    val listTInt: List<Int>?= null
) {

    White(
        buttonRes_Square,
        false,
        null
    ),
    Round(
        buttonRes_Round,
        false,
        null
    ),
    RoundRed(
        buttonRes_Round,
        true,
        listOf(
            0xEF5350, 0xF44336, 0xE53935,
            0xD32F2F, 0xC62828, 0xB71C1C,
            0xEC407A, 0xE91E63, 0xD81B60,
            0xC2185B, 0xAD1457, 0x880E4F,
            0xF4511E, 0xE64A19, 0xD84315,
            0xBF360C,
        )
    ),
    RoundYellow(
        buttonRes_Round,
        false,
        listOf(
            0xF0F4C3, 0xE6EE9C, 0xDCE775,
            0xD4E157, 0xFFF9C4, 0xFFF59D,
            0xFFF176, 0xFFEE58, 0xFFEB3B,
            0xFDD835, 0xFFECB3, 0xFFE082,
            0xFFD54F, 0xFFCA28, 0xFFE0B2,
            0xFFCC80,
        )
    ),
    RoundBlue(
        buttonRes_Round,
        true,
        listOf(
            0x64B5F6, 0x42A5F5, 0x2196F3,
            0x1E88E5, 0x1976D2, 0x4FC3F7,
            0x29B6F6, 0x03A9F4, 0x039BE5,
            0x0288D1, 0x0277BD, 0x26C6DA,
            0x00BCD4, 0x00ACC1, 0x0097A7,
            0x00838F,
        )
    ),
    RoundGreen(
        buttonRes_Round,
        true,
        listOf(
            0x80CBC4, 0x4DB6AC, 0x26A69A,
            0x009688, 0x00897B, 0x81C784,
            0x66BB6A, 0x4CAF50, 0x43A047,
            0x388E3C, 0x2E7D32, 0x9CCC65,
            0x8BC34A, 0x7CB342, 0x689F38,
            0x558B2F,
        )
    );

    /**
     * The same colour setKeyUi applies: light text on dark keys, dark text otherwise.
     */
    val normalTextColor: Int get() {
        return (
            if (darkKey) MyColor.Light.value else MyColor.Dark.value
        ).toInt()
    }

    /**
     * Makes the same dark/light choice as normalTextColor, but picks LtLight or LtDark.
     */
    val shiftTextColor: Int get() {
        return (
            if (darkKey) MyColor.LtLight .value else MyColor.LtDark.value
        ).toInt()
    }

    /**
     * With isKeyBtn false the background drawable is left alone, but the tint step still runs.
     * stretchEnable has an effect only for entries whose background is the round drawable.
     */
    fun setKeyUi(keyViewList:List<View>, isKeyBtn:Boolean = true, stretchEnable:Boolean = false ){
        val keyTextColor = (
            if (darkKey) MyColor.Light.value else MyColor.Dark.value
        ).toInt()
        keyViewList.forEach {view->
            if (view is ImageView) view.setColorFilter(keyTextColor)
            if (view is TextView) view.setTextColor( keyTextColor )
            // The inner label and image are coloured directly.
            if (view is GameBtnView ) {
                view.tvBtn.setTextColor(keyTextColor)
                view.ivImage.setColorFilter(keyTextColor)
            }
            if (isKeyBtn){
                if (stretchEnable && resNormal== buttonRes_Round) {
                    view.setBackgroundResource(buttonRes_RoundStretch)
                }else{
                    view.setBackgroundResource(resNormal)
                }
            }
            // White clears the tint. Every other entry goes through setKeyUiColor, which also
            // clears the tint when listTInt is null, as for Round.
            if (this == White){
                view.backgroundTintList = null
            }else {
                setKeyUiColor(view)
            }
        }
    }

    fun setKeyUiColor(view:View) {
        listTInt?.let { intList->
            val intIndex:Int = (Math.random() * intList.size).toInt()
            if (intIndex < intList.size) {
                // MULTIPLY combines the tint with the drawable's own colours instead of replacing
                // them.
                view.backgroundTintMode = PorterDuff.Mode.MULTIPLY
                // There is a single enabled-state entry, and the OR sets the alpha byte so the RGB
                // value is drawn opaque.
                view.backgroundTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(0xFF000000.toInt() or intList[intIndex])
                )
            }
        }?: run {  view.backgroundTintList = null }
    }
}
