/*
 * Turns circular drags around a stick view into mouse wheel reports. ACTION_DOWN records the touch
 * angle, taken from Calculation.rectStickToPolar, and the touch point. Each ACTION_MOVE more than
 * 15 ms after the last step moves the ball image to the touch angle and sends counts sized by
 * travel distance and signed by the turning direction. Any release within 200 ms of the down
 * toggles GlobalSetting.stickWheelEnable and broadcasts the change.
 */
package com.velvilio.emulkeyboard

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.utils.Vibrater
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class MouseWheelStickOnTouchListener(val activity: MainActivity) :
    View.OnTouchListener {

    private var lastX = 0f
    private var lastY = 0f
    private var stickAngle = 0.0
    private var stickTime = 0L
    private var downTime = 0L
    private var ivStickBall: ImageView? = null

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (ivStickBall == null) {
            // The ball is looked up inside the touched view and cached once found.
            ivStickBall = v.findViewById(R.id.ivStickBall)
        }
        fun moveStick(ppos: PointerPosition) {
            ivStickBall?.apply {
                // Places the ball on a ring of radius 0.3 times the view width, centred by
                // subtracting the ball's own width. Both axes use v.width. For example, with a 200
                // px view and a 40 px ball at angle 0, the ball lands at x=140, y=80.
                x = (cos(ppos.a) * (v.width * 0.3f) + (v.width - width) / 2).toFloat()
                y = (sin(ppos.a) * (v.width * 0.3f) + (v.width - width) / 2).toFloat()
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                stickAngle = Calculation.rectStickToPolar(v.width, ev.x, ev.y).a
                lastX = ev.x
                lastY = ev.y
                stickTime = ev.eventTime
                downTime = ev.eventTime
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev.eventTime - stickTime > 15) {
                    //方向滚轮（Wheel）
                    val ppos = Calculation.rectStickToPolar(v.width, ev.x, ev.y)
                    moveStick(ppos)
                    var dif = ppos.a - stickAngle
                    // Wraps the angle change into ±π, so crossing the boundary counts as a small
                    // turn. For example, going from 3.0 to -3.0 becomes +0.28 rather than -6.0.
                    if (dif > Math.PI) dif -= 2 * Math.PI
                    else if (dif < -Math.PI) dif += 2 * Math.PI
                    // Straight-line distance since the last step, at 20 px per count; 50 px gives
                    // 2. Unlike the scroll strip, this count has no clamp.
                    var cnt = (sqrt((ev.x - lastX).pow(2) + (ev.y - lastY).pow(2)) / 20).toInt()
                    if (dif < 0) cnt = -cnt

                    if (cnt != 0) {
                        HidReport.setData(ReportType.Mouse, HidUsage.GD_Z, -cnt)
                        activity.sendReport(ReportType.Mouse)
                        Vibrater.run(Vibrater.VibType.Mousepad)
                        // The reference point advances only when a count is sent, so slow motion
                        // accumulates until it reaches 20 px.
                        stickTime = ev.eventTime
                        stickAngle = ppos.a
                        lastX = ev.x
                        lastY = ev.y
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Any movement is ignored here; only the duration since ACTION_DOWN decides
                // whether to toggle.
                if (ev.eventTime - downTime < 200) {
                    GlobalSetting.stickWheelEnable = !GlobalSetting.stickWheelEnable
                    val sendIntent = Intent("velvilio.ui.key_switch_wheel")
                    activity.sendBroadcast(sendIntent)
                }
            }
            else -> return false
        }
        return true
    }

}
