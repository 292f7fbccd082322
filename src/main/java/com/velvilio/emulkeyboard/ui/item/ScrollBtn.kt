/*
 * Builds a scroll control with up and down icons and an optional center icon, and turns touches on
 * it into HID mouse wheel reports. initView must be called after construction and wires the views
 * according to the given usage. For the scroll-wheel usage, vertical drags on the whole control
 * become wheel steps through sendWheel, and a fast release starts a decaying inertia coroutine.
 * The up and down icons send bursts of page-sized wheel reports, and a quick tap on the center
 * icon sets and stores the stick-wheel setting, then broadcasts a switch intent. For other usages,
 * the icons get the shared normal-button touch listener, with their sub-usage stored in the view
 * tag.
 */
package com.velvilio.emulkeyboard.ui.item

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.NormalButtonOnTouchListener
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.Vibrater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The inflated item_scroll layout must contain ivBtnUp, ivBtnDown and ivCenter, because initView
 * looks all three up by id.
 */
class ScrollBtn(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_scroll, this, true)
    }

    fun initView(activity: MainActivity, btnUsage: NewUsage) {
        val ivBtnUp = findViewById<ImageView>(R.id.ivBtnUp)
        val ivBtnDown = findViewById<ImageView>(R.id.ivBtnDown)
        val ivCenter = findViewById<ImageView>(R.id.ivCenter)
        ivBtnUp.isSelected = true
        ivBtnDown.isSelected = true
        ivCenter.isSelected = true
        if (btnUsage.res != 0) {
            ivCenter.visibility = VISIBLE
            ivCenter.setImageResource(btnUsage.res)
            if (btnUsage == NewUsage.Scroll_Wheel) {
                ivCenter.setOnTouchListener(object : OnTouchListener {
                    // Lives in this listener object, so it keeps the down time of the last press
                    // on the center icon only.
                    var downTime = 0L
                    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                        when (p1!!.action) {
                            MotionEvent.ACTION_DOWN -> {
                                downTime = p1!!.eventTime
                            }

                            MotionEvent.ACTION_UP -> {
                                // Only a tap shorter than 300 ms between down and up counts, so a
                                // long press changes nothing.
                                if (p1!!.eventTime - downTime < 300) {
                                    GlobalSetting.stickWheelEnable = true
                                    Prefiles.putBoolean(
                                        "WHEEL_ROUND",
                                        GlobalSetting.stickWheelEnable
                                    );
                                    activity.sendBroadcast(Intent("velvilio.ui.key_switch_wheel"))
                                }
                            }
                        }
                        // Consuming ACTION_DOWN is what makes the view deliver the matching
                        // ACTION_UP to this listener.
                        return p1!!.action == MotionEvent.ACTION_DOWN
                                || p1!!.action == MotionEvent.ACTION_UP
                    }
                })
            }
        } else {
            ivCenter.visibility = GONE
        }

        // These locals are captured by OnWheelTouch and the inertia coroutine, and they carry drag
        // state from one touch event to the next.
        var yoffset = 0f
        var lastCnt = 0
        var lastTime = 0L
        var time = 0L
        var wheelkeep: CoroutineScope? = null
        val OnWheelTouch = OnTouchListener { v, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    yoffset = e.y
                    time = e.eventTime
                    lastCnt = 0
                    lastTime = 0L
                    // A new touch stops any inertia still running from the previous fling.
                    wheelkeep?.cancel()
                    wheelkeep = null
                    return@OnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A zero lastTime would divide by zero below, and a zero lastCnt means the
                    // finger had stopped, so neither case gets inertia.
                    if (lastCnt != 0 && lastTime.toInt() != 0) {
                        // Turns the last step into a rate per 100 ms, scaled by 2/3. For example,
                        // lastCnt 6 over lastTime 20 gives 600/20 = 30, then 30 * 2 / 3 = 20,
                        // which is clamped to 15.
                        lastCnt = ((lastCnt * 100L) / lastTime).toInt() * 2 / 3
                        lastCnt = if (lastCnt > 15) 15 else if (lastCnt < -15) -15 else lastCnt
                        if (lastCnt != 0) {
                            // inertia: keep scrolling with a decaying step after release
                            wheelkeep = CoroutineScope(Dispatchers.Default)
                            wheelkeep!!.launch {
                                while (isActive) {
                                    try {
                                        while (lastCnt != 0) {
                                            // Integer decay toward zero. Starting from 15 it sends
                                            // 10, 6, 4, 2 and 1, one every 100 ms, and stops when
                                            // the step reaches 0.
                                            lastCnt = lastCnt * 2 / 3
                                            if (lastCnt != 0) {
                                                delay(100)
                                                sendWheel(activity, -lastCnt)
                                            }
                                        }
                                    } catch (th: Throwable) {
                                        Log.w("Coroutine", "Inertia-Wheel was discontinued!")
                                    }
                                }
                            }
                        }
                    }
                    // Clearing time keeps the next ACTION_MOVE from being throttled against this
                    // gesture.
                    time = 0
                    if (v.isPressed) {
                        v.isPressed = false
                    } else {
                        // If the view is not pressed, the release is reported as not consumed.
                        return@OnTouchListener false
                    }
                    return@OnTouchListener true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves that arrive within 15 ms of the last sent step are swallowed, which
                    // limits how often reports are sent.
                    if (time != 0L && e.eventTime - time <= 15) {
                        return@OnTouchListener true
                    }
                    // 20 px of travel makes one step, truncated toward zero. A drag of 45 px gives
                    // 2 steps, and a drag of -19 px gives 0.
                    var cnt = ((e.y - yoffset) / 20).toInt()
                    if (cnt == 0) {
                        // A pause zeroes lastCnt, so releasing after stopping gives no inertia.
                        lastCnt = 0
                        return@OnTouchListener true
                    }
                    cnt = if (cnt > 15) 15 else if (cnt < -15) -15 else cnt
                    // The anchor moves only when a step is sent, so small moves add up until they
                    // reach 20 px.
                    yoffset = e!!.y
                    Vibrater.run(Vibrater.VibType.Mousepad)
                    // The sign is inverted, so dragging down (positive y) sends a negative wheel
                    // value.
                    sendWheel(activity, -cnt)
                    lastCnt = cnt
                    // The time since the previous sent step, or since ACTION_DOWN for the first
                    // step. ACTION_UP divides by it.
                    lastTime = e!!.eventTime - time
                    time = e.eventTime
                    return@OnTouchListener true
                }
            }
            return@OnTouchListener true
        }

        val PageUpDownOnClick = OnClickListener {
            var cnt = 0
            var i = 0
            val usg = it?.tag
            if (usg != null) {
                var usg = usg as NewUsage
                // Page down and page up use the largest step, ±15, the same limit that drags are
                // clamped to.
                if (usg == NewUsage.MOUSE_PageDown) cnt = -15
                else if (usg == NewUsage.MOUSE_PageUp) cnt = 15
                if (cnt != 0) {
                    // Sends three reports, with sendDelay after each one, including the last.
                    do {
                        HidReport.setData(usg.type, usg.usage, cnt)
                        activity!!.sendReport(usg.type)
                        activity!!.sendDelay()
                    } while (++i < 3)
                    Vibrater.run(Vibrater.VibType.Mousepad)
                }
            }
        }

        if (btnUsage == NewUsage.Scroll_Wheel) {
            setOnTouchListener(OnWheelTouch)
            // sub1 goes on the down icon and sub2 on the up icon. An icon whose sub-usage is null
            // keeps its layout image and gets no listener.
            btnUsage!!.sub1?.let {
                if (it.res != 0) ivBtnDown.setImageResource(it.res)
                ivBtnDown.tag = it
                ivBtnDown.setOnClickListener(PageUpDownOnClick)
            }
            btnUsage!!.sub2?.let {
                if (it.res != 0) ivBtnUp.setImageResource(it.res)
                ivBtnUp.tag = it
                ivBtnUp.setOnClickListener(PageUpDownOnClick)
            }
        } else {
            btnUsage!!.sub1?.let {
                if (it.res != 0) ivBtnDown.setImageResource(it.res)
                ivBtnDown.tag = it
                // NormalButtonOnTouchListener receives the sub-usage through the view tag set on
                // the line above.
                ivBtnDown.setOnTouchListener(NormalButtonOnTouchListener(activity))
            }
            btnUsage!!.sub2?.let {
                if (it.res != 0) ivBtnUp.setImageResource(it.res)
                ivBtnUp.tag = it
                ivBtnUp.setOnTouchListener(NormalButtonOnTouchListener(activity))
            }
        }
    }

    private fun sendWheel(key: MainActivity, wheel: Int) {
        // The wheel value goes into the mouse report's GD_Z usage, and sendReport then transmits
        // that report.
        HidReport.setData(ReportType.Mouse, HidUsage.GD_Z, wheel)
        key!!.sendReport(ReportType.Mouse)
    }
}
