/*
 * Drives a vertical mouse-wheel bar. Dragging the bar sends wheel steps scaled by distance, the up
 * and down buttons send bursts of fixed steps, and letting go after a drag keeps scrolling with
 * steps that shrink. initView wires these listeners only when info is keyInfo_MouseWheel. The
 * touch listener shares lastCnt, lastTime, wheelOffset and wheelTime across events: DOWN resets
 * them and cancels any inertia, MOVE updates them with each report, and UP turns the last step
 * into the starting speed of a main-thread coroutine that calls sendWheel every delayStep ms.
 */
package com.velvilio.emulkeyboard.ui.item

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.keyInfo_MouseWheel
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.utils.ThisVibrator
import com.velvilio.emulkeyboard.utils.ThisVibrator.VibType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

//  Class of wheel bar implementation
class WheelBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Milliseconds between the last two MOVE reports; together with lastCnt it gives the speed at
     * release.
     */
    private var lastTime: Long = 0
    /**
     * Clamped step count of the last MOVE report, zeroed when a MOVE falls under one step; after
     * release it holds the shrinking inertia count.
     */
    internal var lastCnt: Int = 0
    /**
     * Inertia tick in ms, and also the time base that the release speed is scaled to.
     */
    internal val delayStep: Long = 100
    private var wheelKeepCoroutine: CoroutineScope? = null
    /**
     * Finger y at the last report; drag distance is measured from here.
     */
    private var wheelOffset: Float = 0f
    /**
     * Time of touch-down or of the last report.
     */
    private var wheelTime: Long = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.item_scroll, this, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(activity: MainActivity, info: KeyInfo) {
        val btnUp = findViewById<ImageView>(R.id.ivBtnUp)
        val btnDown = findViewById<ImageView>(R.id.ivBtnDown)
        val center = findViewById<ImageView>(R.id.ivCenter)

        // Sub-usage 0 gives the down button its icon and sub-usage 1 the up button, when present.
        info.usage.getSubUsage(0)?.keyInfo?.let { btnDown.setImageResource(it.res) }
        info.usage.getSubUsage(1)?.keyInfo?.let { btnUp.setImageResource(it.res) }
        if (info == keyInfo_MouseWheel) {
            if (info.res != 0) {
                center.visibility = View.VISIBLE
                center.setImageResource(info.res)
            } else
                center.visibility = View.INVISIBLE
        }

        // A button's tag holds its signed step (set below to -12 and 12); a click sends it three
        // times with sendDelay between sends, but vibrates only once.
        val wheelTouchListener = View.OnClickListener { v ->
            val cnt = v.tag as Int
            if (cnt != 0) {
                // One click sends the wheel report three times
                for (i in 0..2) {
                    HidReport.setData(info.usage, cnt)
                    activity.sendReport(info.usage.reportType)
                    activity.sendDelay()
                }
                ThisVibrator.run(VibType.Mousepad) //Perform vibration feedback
            }
        }
        var  moved = false
        val r2ListenerTemplate = View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    wheelOffset = event.y
                    wheelTime = event.eventTime
                    lastCnt = 0
                    lastTime = 0
                    moved = false
                    //  Interrupt inertia while the wheel is moving
                    wheelStopCoroutine()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.eventTime - wheelTime > 10) {     // Must be at least 10ms apart
                        // One step for every 20 px, truncated. A zero result leaves wheelOffset
                        // alone so slow drags add up, and it clears lastCnt so a paused finger
                        // gets no inertia.
                        var cnt = ((event.y - wheelOffset) / 20).toInt()
                        if (cnt == 0) {
                            lastCnt = 0
                            return@OnTouchListener true
                        }

                        // Limited to ±15 per report and negated when sent, so dragging down
                        // scrolls with negative values.
                        cnt = if (cnt > 15) 15 else (if (cnt < -15) -15 else cnt)
                        wheelOffset = event.y
                        ThisVibrator.run(VibType.Mousepad)
                        sendWheel(info, activity, -cnt)

                        lastCnt = cnt
                        lastTime = event.eventTime - wheelTime
                        wheelTime = event.eventTime
                        moved = true

                        // Keeps the centre icon 40 px inside each end: on a 600 px bar with a 100
                        // px icon, y stays within 90..510, so a touch at y 50 gives translationY
                        // -210.
                        val y = if (event.y < center.height / 2 + 40)
                            center.height / 2 + 40f
                        else
                            if (event.y > v.height - center.height / 2 - 40)
                                v.height - center.height / 2 - 40f
                            else
                                event.y
                        center.translationY = y - v.height / 2
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A tap means no report since DOWN, a lift within 300 ms, and a lift between
                    // 40% and 60% of the bar height.
                    if (!moved && event.eventTime - wheelTime < 300 &&
                        event.y > v.height * .4 && event.y < v.height * .6) {
                        Prefiles.putBoolean("WHEEL_ROUND", true)
                        activity.sendBroadcast(Intent("velvilio.ui.key_switch_wheel"))
                    } else {
                        center.animate().translationY(0f).setDuration(150).start()  //Zero reset center

                        //  Inertial round, from two thirds of the speed of the last move
                        if (lastCnt != 0 && lastTime.toInt() != 0) {
                            // Scales the last step to a rate per 100 ms and keeps two thirds: 6
                            // steps over 50 ms gives 12, then 8.
                            lastCnt = (lastCnt * delayStep / lastTime).toInt() * 2 / 3
                            if (lastCnt > 15) lastCnt = 15 else if (lastCnt < -15) lastCnt = -15

                            if (lastCnt != 0) {
                                wheelKeepCoroutine = CoroutineScope(Dispatchers.Main)
                                wheelKeepCoroutine?.launch {
                                    while (isActive && lastCnt != 0) {
                                        try {
                                            while (true) {
                                                // Integer truncation makes the count reach 0:
                                                // starting from 8, the loop sends 5, 3, 2 and 1,
                                                // negated, 100 ms apart.
                                                lastCnt = (lastCnt * 2 / 3)
                                                if (lastCnt != 0) {
                                                    delay(delayStep)
                                                    sendWheel(info, activity, -lastCnt)
                                                } else
                                                    break
                                            }
                                        } catch (e: Throwable) {
                                            // Cancelling from DOWN makes delay throw, which lands
                                            // here; the outer loop then sees isActive false and
                                            // stops.
                                            Log.w("Coroutine", "Inertia-Wheel was discontinued!")
                                        }
                                    }
                                }
                            }
                        }
                    }
                    wheelTime = 0
                    // A pressed view is cleared and the UP is consumed; otherwise the UP is
                    // reported as not handled.
                    if (v.isPressed) {
                        v.isPressed = false
                        return@OnTouchListener true
                    }
                    return@OnTouchListener false
                }
            }
            true
        }

        if (info == keyInfo_MouseWheel) {
            setOnTouchListener(r2ListenerTemplate)
            btnDown.tag = -12
            btnDown.setOnClickListener(wheelTouchListener)
            btnUp.tag = 12
            btnUp.setOnClickListener(wheelTouchListener)
        }
    }

    // Interrupt inertia while the wheel is moving
    private fun wheelStopCoroutine() {
        // Cancelling ends the inertia loop at its next delay, and the next release creates a new
        // scope.
        wheelKeepCoroutine?.cancel()
        wheelKeepCoroutine = null
    }

   private fun sendWheel(info: KeyInfo, activity: MainActivity, cnt: Int) {
        HidReport.setData(info.usage, cnt)
        // The report type is always Mouse, whatever the usage's own reportType is.
        activity.sendReport(ReportType.Mouse)
    }
}
