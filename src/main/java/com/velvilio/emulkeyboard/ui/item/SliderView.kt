/*
 * A slider control inflated from item_slider, made of a single GameBtnView that a
 * GameSliderOnTouchListener on the container moves. initView labels the button with the key's text
 * or, failing that, its icon, and attaches the listener. For the MOUSE_GD_Z usage it also sets a
 * flag so that setlocation centres the button vertically. setlocation reads measured heights, so
 * it works only after initView and after layout.
 */
package com.velvilio.emulkeyboard.ui.item

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.GameSliderOnTouchListener
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.ui.keyboard.KeyTextSize

class SliderView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    private val sliderButton: GameBtnView
    private val tvBtn: TextView
    private val ivImage: ImageView
    /**
     * Set only in initView; read by setlocation.
     */
    private var ballInCenter = false

    init {
        LayoutInflater.from(context).inflate(R.layout.item_slider, this, true)
        sliderButton = findViewById(R.id.btnSlider)
        tvBtn = sliderButton.findViewById(R.id.tvNormal)
        ivImage = sliderButton.findViewById(R.id.ivIco)
    }

    fun initView(activity: MainActivity, info: KeyInfo)
    {
        if(info.usage == Usage.MOUSE_GD_Z) {
            ballInCenter = true
        }

        // A non-null primary text takes precedence; the icon stays as the layout defines it.
        if(info.primary != null)
        {
            tvBtn.text = info.primary
            tvBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, KeyTextSize.middle())
        }
        else {
            tvBtn.visibility = View.GONE
            if(info.res != 0) {
                ivImage.setImageResource(info.res)
                ivImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivImage.layoutParams.let {
                    it.height = KeyTextSize.image().toInt()
                    it.width = KeyTextSize.image().toInt()
                    ivImage.layoutParams = it
                }
            } else {
                ivImage.visibility = View.GONE
            }
        }

        setOnTouchListener(GameSliderOnTouchListener(activity, info.usage, sliderButton))
    }

    fun setlocation()
    {
        if(ballInCenter == true) {
            // Centres vertically: a 300 px container with a 60 px button gives y = (300 - 60) / 2
            // = 120.
            sliderButton.y = (this.height - sliderButton.height) / 2f
        }
    }
}
