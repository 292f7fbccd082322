/*
 * Draws a user-defined key inside frameCustomPad, inflating the shared keybutton layout and
 * showing a text label taken from a CstBtnInfo. initView must run before setName,
 * setLocationConstraint or setUi, because each of them reads the lateinit btnInfo.
 * setLocationConstraint turns the info's fractional size and offset into percent sizes and biases,
 * and setUi applies the global key style with an optional random tint.
 */
package com.velvilio.emulkeyboard.ui.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.CstBtnInfo
import com.velvilio.emulkeyboard.ui.keyboard.KeyTextSize
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_Round
import com.velvilio.emulkeyboard.ui.keyboard.buttonRes_RoundStretch

class CustomButton : ConstraintLayout {
    private lateinit var tvNormal: TextView
    private lateinit var ivIco: ImageView
    lateinit var btnInfo : CstBtnInfo
    /**
     * Defaults to true, and lets setUi swap the round background for its stretch variant.
     */
    var stretchEnable: Boolean

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.keybutton, this, true)
        tvNormal = findViewById(R.id.tvNormal)
        ivIco = findViewById(R.id.ivIco)
        stretchEnable = true
    }

    fun initView(info: CstBtnInfo) {
        this.btnInfo = info
        tvNormal.text = btnInfo.macroName
        tvNormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.normal())
        tvNormal.visibility = View.VISIBLE
        ivIco.visibility = View.GONE
    }

    fun setName(name: String?) {
        // A null name keeps the stored name but still refreshes the label from it.
        if (name != null) btnInfo.macroName = name
        tvNormal.text = btnInfo.macroName
    }

    /**
     * A bias positions the view within the parent's free space of 1 - size, so bias = offset / (1
     * - size); for example, top 0.4 with height 0.2 gives 0.4 / 0.8 = 0.5. A size of 1 or more
     * uses bias 0, which avoids dividing by zero.
     */
    fun setLocationConstraint() {
        val lp = LayoutParams(0, 0).apply {
            // 1. 垂直对齐 frameCustomPad
            topToTop = R.id.frameCustomPad
            bottomToBottom = R.id.frameCustomPad
            // 2. 水平对齐 frameCustomPad
            startToStart = R.id.frameCustomPad
            endToEnd = R.id.frameCustomPad
            matchConstraintPercentHeight = btnInfo.height.toFloat()
            matchConstraintPercentWidth = btnInfo.width.toFloat()
            if (btnInfo.height < 1) verticalBias = (btnInfo.top / (1 - btnInfo.height)).toFloat() else verticalBias = 0f
            if (btnInfo.width < 1) horizontalBias = (btnInfo.left / (1 - btnInfo.width)).toFloat() else horizontalBias = 0f
        }
        layoutParams = lp
        // Clears translation and scale so the view sits exactly where the constraints place it.
        translationX = 0f
        translationY = 0f
        setScaleX(1f)
        setScaleY(1f)
    }

    fun setUi() {
        val keyUiType = GlobalSetting.keyUiType
        tvNormal.setTextColor(keyUiType.normalTextColor)
        if (stretchEnable) {
            // Only the round background has a stretch variant, and every other resource is used as
            // it is.
            if (keyUiType.resNormal == buttonRes_Round)
                setBackgroundResource(buttonRes_RoundStretch)
            else setBackgroundResource(keyUiType.resNormal)
        } else setBackgroundResource(keyUiType.resNormal)
        // Without a tint list the tint is cleared and the method returns early.
        val listColor = keyUiType.listTInt ?: run { backgroundTintList = null; return }
        // Picks an index in [0, size), for example 0.7 * 3 = 2.1, which gives 2; an empty list
        // gives index 0, fails the check below and leaves the tint unchanged.
        val index = (Math.random() * listColor.size).toInt()
        if (index < listColor.size) {
            backgroundTintMode = PorterDuff.Mode.MULTIPLY
            // OR with 0xFF000000 forces full alpha, so the tint stays opaque whatever alpha the
            // stored color has.
            val mColors = intArrayOf(listColor[index] or -0x1000000)
            val mStates = arrayOf<IntArray>(intArrayOf(android.R.attr.state_enabled))
            backgroundTintList = ColorStateList(mStates, mColors)
        }
    }
}
