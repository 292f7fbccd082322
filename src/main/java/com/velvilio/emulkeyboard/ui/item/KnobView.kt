/*
 * Turns circular drags on the knob into signed mouse-wheel reports, and turns a quick tap on its
 * centre into a broadcast that switches to the bar wheel. initView must run before any touch,
 * since it fills usage and installs handleTouch as the touch listener, and it does so only for
 * Usage.MOUSE_GD_Z. handleTouch keeps the angle and point of the last report in stickAngle, lastX
 * and lastY, and the touchdown-time tag holds the time of that report, so each MOVE measures from
 * there. setStickBall makes the ball follow the finger, and UP brings it back to the centre.
 */
package com.velvilio.emulkeyboard.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velvilio.emulkeyboard.Calculation
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.PointerPosition
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.ThisVibrator.VibType

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

//  Class of mouse-Z implementation
class KnobView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Recomputed on every event: true when the finger is within 0.3 of the half-size of the view
     * from its centre, where MOVE events are ignored.
     */
    private var touchCenter = false
    private var stickAngle: Double = 0.0
    /**
     * Stays false until the first MOVE outside the centre sets the baseline; UP uses it to tell a
     * tap from the end of a turn.
     */
    private var moved: Boolean = false
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    lateinit var usage: Usage

    init {
        LayoutInflater.from(context).inflate(R.layout.item_stick, this, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(activity: MainActivity, info: KeyInfo) {
        val center = findViewById<ImageView>(R.id.ivStickBall)
        usage = info.usage
        if (usage == Usage.MOUSE_GD_Z) {
            center.setBackgroundResource(info.res)
            setOnTouchListener { v, ev -> handleTouch(this, activity, center, v, ev) }
        }
    }

    //  Move the middle button-ball of KnobView according to the polar coordinates of the touched point
    private fun setStickBall(center:ImageView, v: View, polar: PointerPosition) {
        // The ball moves on a circle whose radius is 0.3 of the width, and the width is used for
        // both axes, so the view is taken as square.
        val r = v.width * .3f
        center.x = (v.width - center.width) / 2 + (r * cos(polar.a)).toFloat()
        center.y = (v.width - center.width) / 2 + (r * sin(polar.a)).toFloat()
    }

    private fun handleTouch(
        knob: KnobView,
        activity: MainActivity,
        center:ImageView,
        v: View,
        event: MotionEvent
    ): Boolean {
        // For a square view this is half the side, which is also the centre coordinate; on a
        // 200x200 view the centre zone has a radius of 30 px.
        val outWidth = (v.width + v.height) / 4
        knob.touchCenter = hypot(
            (event.x - outWidth).toDouble(),
            (event.y - outWidth).toDouble()
        ).toFloat() < outWidth * .3
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.setTag(R.id.tag_view_touchdown_time, event.eventTime)  // Record the down-time
                knob.moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val t = v.getTag(R.id.tag_view_touchdown_time) as Long
                if (knob.touchCenter || event.eventTime - t <= 10)    // Must be at least 10ms apart
                    return true

                val polar = Calculation.rectStickToPolar(v.width, event.x, event.y)
                setStickBall(center, v, polar)

                // Wrap the turn into -PI..PI so that crossing the angle seam keeps its direction:
                // going from 3.0 to -3.0 gives -6.0, and adding 2*PI gives about 0.28, a small
                // positive turn.
                var a = polar.a - knob.stickAngle
                if (a > PI)
                    a -= 2 * PI
                else if (a < -PI)
                    a += 2 * PI

                // The first MOVE outside the centre only sets the baseline, so the jump from the
                // touch-down spot sends nothing.
                if (!knob.moved) {
                    v.setTag(R.id.tag_view_touchdown_time, event.eventTime)  //recorded invalid event time to avoid first increment
                    knob.stickAngle = polar.a
                    knob.lastX = event.x
                    knob.lastY = event.y
                    knob.moved = true
                    return true
                }

                // Scroll steps from the distance moved since the last report, signed by the turn direction
                var cnt = (sqrt(
                    ((event.x - knob.lastX).pow(2) + (event.y - knob.lastY).pow(2)).toDouble()
                ).toFloat()).toInt() / 20
                // One step for every 20 px of straight-line travel, truncated, so 45 px gives 2
                // steps; a negative turn makes the steps negative.
                if (a < 0)
                    cnt = -cnt

                // The baseline moves only after a report is sent, so moves shorter than 20 px add
                // up until they make a step.
                if (cnt != 0) {
                    HidReport.setData(knob.usage, -cnt)
                    activity.sendReport(knob.usage.reportType)
                    ThisVibrator.run(VibType.Mousepad)

                    v.setTag(R.id.tag_view_touchdown_time, event.eventTime)  // Record events time
                    knob.stickAngle = polar.a
                    knob.lastX = event.x
                    knob.lastY = event.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!knob.moved && knob.touchCenter) {
                    //  Detected a short tap in center of knob to switch between wheel mode and
                    //  Mouse-pad mode by Broadcast Notify
                    val t = knob.getTag(R.id.tag_view_touchdown_time) as Long
                    // touchCenter here reflects the lift point, and the tap counts only if the
                    // lift comes less than 300 ms after touch-down.
                    if (event.eventTime - t < 300) {
                        Prefiles.putBoolean("WHEEL_ROUND", false)
                        activity.sendBroadcast(Intent("velvilio.ui.key_switch_wheel"))
                    }
                }
                //  When UP at the time of sliding, adds backcenter animation
                if (knob.moved)
                    center.animate().x((v.width - center.width) / 2f).y((v.height - center.width) / 2f).setDuration(150).start()
            }
            else -> return false
        }
        return true
    }
}
