/*
 * Turns vertical drags on a scroll strip into mouse wheel reports, with a fling that keeps
 * scrolling after release. ACTION_DOWN resets the position and timing fields. Each ACTION_MOVE
 * that comes more than 15 ms after the last step converts the vertical travel into wheel counts. A
 * release either starts a decaying coroutine on the main dispatcher or, after a quick tap with no
 * measured motion, toggles GlobalSetting.stickWheelEnable and broadcasts the change.
 */
package com.velvilio.emulkeyboard

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.utils.Vibrater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MouseWheelScrollOnTouchListener(val activity: MainActivity) :
    View.OnTouchListener {

    private val delayStep = 100L

    private var lastCnt = 0
    private var lastTime = 0L
    private var downTime = 0L
    private var wheelTime = 0L
    private var wheelOffset = 0f

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        val scope = CoroutineScope(Dispatchers.Main)
        // This is local to each onTouch call, so only the coroutine launched by this same call
        // sees it.
        var wheelKeepActive = false
        fun sendWheel(wheel: Int) {
            HidReport.setData(ReportType.Mouse, HidUsage.GD_Z, wheel)
            activity.sendReport(ReportType.Mouse)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                wheelOffset = ev.y
                wheelTime = ev.eventTime
                downTime = ev.eventTime
                lastCnt = 0
                lastTime = 0
                wheelKeepActive = false
            }
            MotionEvent.ACTION_MOVE -> {
                if ((wheelTime == 0L) || (ev.eventTime - wheelTime > 15)) {
                    //滚轮（Wheel）
                    var cnt = ((ev.y - wheelOffset) / 20).toInt()
                    if (cnt != 0) {
                        if (cnt > 15) cnt = 15 else if (cnt < -15) cnt = -15
                        wheelOffset = ev.y
                        Vibrater.run(Vibrater.VibType.Mousepad)
                        // The count is negated, so dragging downward (y growing) sends a negative
                        // wheel value.
                        sendWheel(-cnt)
                        // This step interval is the speed sample used on release; after DOWN it is
                        // measured from the touch-down time.
                        lastTime = ev.eventTime - wheelTime
                        wheelTime = ev.eventTime
                    }
                    // This is also stored when the count is zero, so pausing before lifting the
                    // finger zeroes it and suppresses the fling.
                    lastCnt = cnt
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (lastCnt != 0 && lastTime.toInt() != 0) {
                    // Converts the last step into counts per 100 ms, then takes two thirds. For
                    // example, 3 counts over 50 ms gives 3*100/50 = 6, then 4.
                    lastCnt = (1L * lastCnt * delayStep / lastTime).toInt() * 2 / 3
                    if (lastCnt > 15) lastCnt = 15 else if (lastCnt < -15) lastCnt = -15
                    if (lastCnt != 0) {
                        // Keep scrolling with decaying speed after release
                        scope.launch {
                            wheelKeepActive = true
                            while (lastCnt != 0 && wheelKeepActive) {
                                // Shrinks the count by a third each pass. Starting at 4, it sends
                                // 2 and then 1, 100 ms apart, then stops at 0. A new ACTION_DOWN
                                // zeroes the shared lastCnt and so ends the loop at its next
                                // check.
                                lastCnt = lastCnt * 2 / 3
                                if (lastCnt != 0) {
                                    delay(delayStep)
                                    sendWheel(-lastCnt)
                                }
                            }
                            wheelKeepActive = false
                        }
                    }
                } else if (ev.eventTime - downTime < 200) {
                    GlobalSetting.stickWheelEnable = !GlobalSetting.stickWheelEnable
                    val sendIntent = Intent("velvilio.ui.key_switch_wheel")
                    activity.sendBroadcast(sendIntent)
                }
                wheelTime = 0
                // If the view was not pressed, the release is reported as unhandled.
                if (v.isPressed) v.isPressed = false else return false
            }
        }
        return true
    }

}
