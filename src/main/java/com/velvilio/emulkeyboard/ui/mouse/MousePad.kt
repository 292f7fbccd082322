/*
 * Turns finger drags on a pad into relative mouse reports and short taps into button 1 clicks,
 * while a pointer image follows the finger. initView installs the touch listener. Each gesture
 * then runs DOWN → MOVE → UP/CANCEL through shared fields: the move baseline (mouseOffsetX/Y,
 * mouseTime), mouseHasMoved, and the double-click state (dcCoroutine, mouseDoubleClickHold).
 * Reports are built by writing values into HidReport and then calling activity.sendReport. A tap
 * leaves button 1 held for 300 ms in a coroutine. A new touch inside that window cancels the
 * timer, so the button stays pressed through that touch until its UP decides between a double
 * click and a drag.
 */
package com.velvilio.emulkeyboard.ui.mouse

import com.velvilio.emulkeyboard.Constants
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.KeyInfo
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MousePad @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private lateinit var ivPointer: ImageView
    /**
     * Event time of the last reported move; 0 means the current gesture has no baseline yet.
     */
    private var mouseTime = 0L
    private var mouseHasMoved = false
    /**
     * Touch position that the next move delta is measured from.
     */
    private var mouseOffsetX = 0f
    private var mouseOffsetY = 0f
    /**
     * True when this touch began while the previous tap's button press was still held.
     */
    private var mouseDoubleClickHold = false
    /**
     * Non-null only while a tap's 300 ms release timer is pending.
     */
    internal var dcCoroutine: CoroutineScope? = null   // coroutine for double click

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_mousepad, this, true)

        ivPointer = findViewById(R.id.ivPointer)
    }


    /**
     * Must be called before the pad sends reports. Sub-usages 0 and 1 of info.usage receive the X
     * and Y offsets, and resetMouseButtonHold runs whenever a held button 1 is released by the
     * timer or by the end of a drag.
     */
    fun initView(
        info: KeyInfo, activity: MainActivity,
        resetMouseButtonHold: () -> Unit
    ) {
        // A res of 0 falls back to the default pointer drawable.
        if (info.res != 0) ivPointer.setImageResource(info.res)
        else ivPointer.setImageResource(R.drawable.svg_pointer_mouse)

        // !! throws if the usage has no such sub-usage.
        val usage0 = info.usage.getSubUsage(0)!!
        val usage1 = info.usage.getSubUsage(1)!!

        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mouseTime = 0L
                    mouseHasMoved = false

                    // The down time is kept in a view tag so UP can tell a tap (under 300 ms) from
                    // a long press.
                    v.setTag(R.id.tag_view_touchdown_time, event.eventTime)

                    setPointerLocation(event, v)

                    // A pending timer means the last tap's button is still pressed, and cancelling
                    // it keeps the press alive for this touch. The field is cleared first so the
                    // timer's finally block sees a different value and leaves the field alone.
                    val dc = dcCoroutine
                    dcCoroutine = null
                    mouseDoubleClickHold = if (dc != null) {
                        dc.cancel()
                        true
                    } else {
                        false
                    }
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // The first move only sets the baseline. Moves within 10 ms of mouseTime send
                    // no report but still move the pointer image.
                    if (mouseTime == 0L) {
                        mouseOffsetX = event.x
                        mouseOffsetY = event.y
                        mouseTime = event.eventTime
                    } else if (event.eventTime - mouseTime <= 10L) {
                        //nothing
                    } else {
                        synchronized(v) {
                            var offSetXToDeliver = (event.x - mouseOffsetX).toInt()
                            var offSetYToDeliver = (event.y - mouseOffsetY).toInt()

                            // Deltas that truncate to zero keep the old baseline, so sub-pixel
                            // motion accumulates until it reaches a whole pixel.
                            if (offSetXToDeliver != 0 || offSetYToDeliver != 0) {
                                mouseOffsetX = event.x
                                mouseOffsetY = event.y

                                // The first nonzero move of a gesture only resets the baseline and
                                // marks the gesture as moved. No report is sent for it, and UP
                                // will no longer treat the gesture as a tap.
                                if (mouseHasMoved) {
                                    // mouseTime is refreshed only when a report goes out, so the
                                    // 10 ms gap is measured from the last report.
                                    mouseTime = event.eventTime

                                    // Proportional offset value
                                    offSetXToDeliver =
                                        offSetXToDeliver * GlobalSetting.sensMouse / 30
                                    // Integer math: with sensMouse 45, a delta of 12 becomes
                                    // 12*45/30 = 18, and at low sensitivity a delta of 1 can
                                    // become 0.
                                    offSetYToDeliver =
                                        offSetYToDeliver * GlobalSetting.sensMouse / 30

                                    // split into reports whose values stay within maxValue
                                    val maxValue = Constants.MaxValue_Mouse
                                    val tempX =
                                        if (Math.abs(offSetXToDeliver) > Math.abs(offSetYToDeliver))
                                            Math.abs(offSetXToDeliver) else Math.abs(offSetYToDeliver)
                                    // The larger magnitude sets the number of reports. If maxValue
                                    // were 100, X 300 and Y 100 give multiple 4, and the loop
                                    // sends X 75,75,75,75 and Y 25,25,25,25. Each step divides
                                    // what is left by the reports still to come, so rounding
                                    // leftovers go into the last report.
                                    var multiple = tempX / maxValue + 1

                                    while (multiple > 0) {
                                        HidReport.setData(usage0, offSetXToDeliver / multiple)
                                        HidReport.setData(usage1, offSetYToDeliver / multiple)
                                        // The report type comes from the pad's own usage, not from
                                        // a fixed mouse type.
                                        activity.sendReport(info.usage.reportType)

                                        offSetXToDeliver -= offSetXToDeliver / multiple
                                        offSetYToDeliver -= offSetYToDeliver / multiple
                                        multiple -=
                                            1 // continue to deliver the remainder after split，till "0" quit
                                    }
                                }
                                mouseHasMoved = true
                            }
                        }
                    }
                    // The pointer image tracks every move, including throttled and zero-delta
                    // ones.
                    setPointerLocation(event, v)
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val tag = v.getTag(R.id.tag_view_touchdown_time)
                    // Relies on DOWN having stored the tag on this view.
                    val timeDown = tag as Long
                    val timeDelta = event.eventTime - timeDown

                    if (!mouseHasMoved && timeDelta < 300L) { // Click
                        // Second tap of a double click: the first tap's still-held press is
                        // released before pressing again, so the host sees two separate clicks.
                        if (mouseDoubleClickHold) {
                            //Release the nearest last click
                            if (HidReport.removeData(Usage.MOUSE_Bt1) == true) {
                                activity.sendReport(ReportType.Mouse)
                                activity.sendDelay()  // 切记延迟一下
                            }
                        }
                        // Button 1 stays pressed after the tap; the timer below releases it.
                        HidReport.setData(Usage.MOUSE_Bt1)
                        activity.sendReport(ReportType.Mouse)

                        ThisVibrator.run(ThisVibrator.VibType.Mousepad)

                        // Recording double click 300ms
                        dcCoroutine = CoroutineScope(Dispatchers.Default)
                        dcCoroutine?.launch {
                            try {
                                // Replaces the outer scope with the running coroutine's own scope,
                                // so DOWN cancels exactly this job and finally can compare
                                // identity.
                                dcCoroutine = this
                                delay(300)
                                if (HidReport.removeData(Usage.MOUSE_Bt1) == true)
                                    activity.sendReport(ReportType.Mouse)
                                resetMouseButtonHold()
                            } catch (e: Throwable) {
                            } finally {
                                // A cancel from DOWN lands in the catch and skips the release. The
                                // identity check keeps a newer timer's reference from being
                                // cleared.
                                synchronized(this@MousePad) {
                                    if (dcCoroutine === this@launch) dcCoroutine = null
                                }
                            }
                        }
                    } else { // Long press or moved
                        // A drag or long press that began during a held tap ends the hold here by
                        // releasing button 1.
                        if (mouseDoubleClickHold) {
                            //Release the nearest last click
                            if (HidReport.removeData(Usage.MOUSE_Bt1) == true
                            ) {
                                activity.sendReport(ReportType.Mouse)
                            }
                            mouseDoubleClickHold = false
                            resetMouseButtonHold()
                        }

                        // Animates the image back to zero translation, its layout position.
                        setPointerCenter()
                    }
                    true
                }

                else -> false
            }
        }

    }

    /**
     * Clamps the image's x/y to at least 16 px and at most the view size minus half the image
     * minus 16. With width 400 and image width 48, x is capped at 360.
     */
    private fun setPointerLocation(event: MotionEvent, v: View) {
        ivPointer.x = if (event.x < 16f) {
            16f
        } else if (event.x > (v.width - ivPointer.width / 2 - 16)) {
            (v.width - ivPointer.width / 2 - 16).toFloat()
        } else {
            event.x
        }
        ivPointer.y = if (event.y < 16f) {
            16f
        } else if (event.y > (v.height - ivPointer.height / 2 - 16)) {
            (v.height - ivPointer.height / 2 - 16).toFloat()
        } else {
            event.y
        }
    }

    private fun setPointerCenter() {
        ivPointer.animate().translationX(0f).translationY(0f).setDuration(150).start()
    }
}
