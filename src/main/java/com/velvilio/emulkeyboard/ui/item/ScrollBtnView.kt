/*
 * A two-button scroll control inflated from item_scroll. initView maps sub-usage 0 of the key's
 * usage to the down button and sub-usage 1 to the up button, takes their icons from those
 * sub-usages, and shows the key's own icon in the centre. One shared touch listener reads each
 * button's usage from its tag. It puts the usage into HidReport and sends a report on press, then
 * removes it on release or cancel. A button whose sub-usage is null keeps its layout image and
 * gets no listener.
 */
package com.velvilio.emulkeyboard.ui.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator

class ScrollBtnView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_scroll, this, true)
    }

    fun initView(activity: MainActivity, info: KeyInfo)
    {
        val ivBtnUp = findViewById<ImageView>(R.id.ivBtnUp)
        val ivBtnDown = findViewById<ImageView>(R.id.ivBtnDown)
        val ivCenter = findViewById<ImageView>(R.id.ivCenter)

        // Index 0 is down and index 1 is up; either may be null, and each null case is checked
        // below.
        val subUsageDown = info.usage.getSubUsage(0)
        val subUsageUp = info.usage.getSubUsage(1)

        subUsageDown?.keyInfo?.res?.let {
            ivBtnDown.setImageResource(it)
        }

        subUsageUp?.keyInfo?.res?.let {
            ivBtnUp.setImageResource(it)
        }

        if(info.res != 0) {
            ivCenter.visibility = View.VISIBLE
            ivCenter.setImageResource(info.res)
        }
        else {
            // INVISIBLE, not GONE, so the centre keeps its space and the up and down buttons stay
            // in place.
            ivCenter.visibility=View.INVISIBLE
        }

        // The three images are tinted white, whatever colours their drawables have.
        ivBtnUp.setColorFilter(Color.WHITE)
        ivBtnDown.setColorFilter(Color.WHITE)
        ivCenter.setColorFilter(Color.WHITE)

        // Each button carries its sub-usage in the tag
        val listener =  View.OnTouchListener {v: View, event: MotionEvent ->
            val usage = v.tag as Usage
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isActivated = true
                    ThisVibrator.run(ThisVibrator.VibType.Keyboard)
                    HidReport.setData(usage)
                    activity.sendReport(usage.reportType)
                    return@OnTouchListener true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isActivated = false
                    // A report is sent on release only when removeData returns true; false or null
                    // sends nothing.
                    if(HidReport.removeData(usage) == true) {
                        activity.sendReport(usage.reportType)
                    }
                    return@OnTouchListener true
                }
            }
            // Other actions, such as move, are not consumed.
            return@OnTouchListener false
        }

        if(subUsageDown != null) {
            ivBtnDown.tag = subUsageDown
            ivBtnDown.setOnTouchListener(listener)
        }
        if(subUsageUp != null) {
            ivBtnUp.tag = subUsageUp
            ivBtnUp.setOnTouchListener(listener)
        }
    }
}
