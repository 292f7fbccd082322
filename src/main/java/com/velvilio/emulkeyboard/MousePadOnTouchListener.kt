/*
 * Turns a touch area into a trackpad. Finger movement becomes relative X/Y mouse reports, a short
 * tap becomes a left-button click, and a touch that lands before a tap's click is released keeps
 * the button held for dragging. Touch-down records the start, move events send throttled and
 * scaled deltas, and touch-up chooses between a tap, the end of a drag or nothing. A coroutine on
 * the main dispatcher releases a tap's button after a delay, and the next touch-down cancels it.
 */
package com.velvilio.emulkeyboard

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.HidUsage
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.utils.Vibrater

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

class MousePadOnTouchListener(val activity: MainActivity, private val ivPointer: ImageView): View.OnTouchListener {
    /**
     * Holds the last finger position a delta was taken from. It is reset on touch-down and
     * advanced only when a move gives a non-zero integer delta.
     */
    private var mouseOffsetX = 0f
    private var mouseOffsetY = 0f
    /**
     * Holds the event time of the last handled move, used to skip moves less than 15 ms apart.
     */
    private var mouseTime: Long = 0
    /**
     * Stays false until a touch's first non-zero delta. That delta only sets this flag and sends
     * nothing, and the flag then stops touch-up from counting as a tap.
     */
    private var mouseHasMoved = false
    private var mouseDoubleClickHold = false
    /**
     * While this is non-null, a tap's button is still pressed and waiting for release.
     */
    private var dcCoroutine: CoroutineScope?= null
    private fun setPointerLocation(ev: MotionEvent, v: View) {
        // Keeps the pointer 16 px from the edges. The upper bound subtracts half the pointer size,
        // so a 500 px view with a 40 px pointer limits x to 464.
        ivPointer.x = if (ev.x < 16) 16f else if (ev.x > v.width - ivPointer.width / 2 - 16) (v.width - ivPointer.width / 2 - 16).toFloat() else ev.x
        ivPointer.y = if (ev.y < 16) 16f else if (ev.y > v.height - ivPointer.height / 2 - 16) (v.height - ivPointer.height / 2 - 16).toFloat() else ev.y
    }
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                synchronized(view) {
                    mouseOffsetX = event.x
                    mouseOffsetY = event.y
                    mouseTime = event.eventTime
                    mouseHasMoved = false
                }
                // Touch-up reads this tag to measure how long the touch lasted.
                view.setTag(R.id.tag_view_touchdown_time, event.eventTime)
                setPointerLocation(event, view)
                // A touch during a pending tap release keeps the button held (double-click)
                mouseDoubleClickHold = if (dcCoroutine == null)
                    false
                else {
                    dcCoroutine!!.cancel()
                    dcCoroutine = null
                    true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val dTime = event.eventTime - view.getTag(R.id.tag_view_touchdown_time) as Long
                // A touch shorter than 300 ms with no recorded movement counts as a tap.
                if (!mouseHasMoved && dTime < 300) {
                    if (mouseDoubleClickHold) {
                        // On the second tap of a double-click, the held button is released and a
                        // delay is sent first, so the host sees two separate clicks.
                        if (HidReport.removeData(ReportType.Mouse, HidUsage.BT_Bt1) == true) {
                            activity.sendReport(ReportType.Mouse)
                            activity.sendDelay()
                        }
                    }
                    HidReport.setData(ReportType.Mouse, HidUsage.BT_Bt1)
                    activity.sendReport(ReportType.Mouse)
                    Vibrater.run(Vibrater.VibType.Mousepad)

                    // Release the tap click after a delay unless another touch starts first
                    dcCoroutine = CoroutineScope(Dispatchers.Main)
                    dcCoroutine!!.launch {
                        // A touch-down cancels the coroutine inside delay, so the release and
                        // reset are skipped and the button stays held.
                        try {
                            dcCoroutine = this
                            delay(300)
                            if (HidReport.removeData(ReportType.Mouse, HidUsage.BT_Bt1) == true)
                                activity.sendReport(ReportType.Mouse)
                            resetAllHoldKey()
                        }
                        catch (e: Throwable) {
                            Log.w("Coroutine", "Double-click was discontinued!")
                        }
                        finally {
                            dcCoroutine = null
                        }
                    }
                }
                else if (mouseDoubleClickHold) {
                    if (HidReport.removeData(ReportType.Mouse, HidUsage.BT_Bt1) == true)
                        activity.sendReport(ReportType.Mouse)
                    mouseDoubleClickHold = false
                    resetAllHoldKey()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.eventTime - mouseTime > 15) {
                    synchronized(view) {
                        mouseTime = event.eventTime
                        val offsetX =  (event.x - mouseOffsetX).toInt()
                        val offsetY = (event.y - mouseOffsetY).toInt()
                        if (offsetX != 0 || offsetY != 0) {
                            mouseOffsetX = event.x
                            mouseOffsetY = event.y
                            if (mouseHasMoved) {
                                // With a sensitivity of 30, a 10 px delta stays 10.
                                var xVal = offsetX * GlobalSetting.sensMouse / 30
                                var yVal = offsetY * GlobalSetting.sensMouse / 30
                                // Split large moves into several reports of at most 2047 per axis
                                var xSend = (if (abs(xVal) > abs(yVal)) abs(xVal) else abs(yVal)) / Constants.MaxValue_Mouse + 1
                                // Each pass sends the remainder divided by the passes left, so the
                                // parts add up to the total. For example, 5000 with a 2047 limit
                                // gives three passes of 1666, 1667 and 1667.
                                while (xSend > 0) {
                                    HidReport.setData(ReportType.Mouse, HidUsage.GD_X, xVal / xSend)
                                    HidReport.setData(ReportType.Mouse,HidUsage.GD_Y, yVal / xSend)
                                    activity.sendReport(ReportType.Mouse)
                                    xVal -= xVal / xSend
                                    yVal -= yVal / xSend
                                    xSend--
                                }
                            }
                            mouseHasMoved = true
                        }
                    }
                }

                // The pointer follows every move, including those skipped by the throttle.
                setPointerLocation(event, view)
            }
            else -> return false
        }
        return true
    }

    /**
     * Called when a tap's click is released or a drag ends. It broadcasts the held-key clear and
     * the mouse button hold reset.
     */
    private fun resetAllHoldKey() {
        val intent = Intent("velvilio.ui.key_set_hold")
        intent.putExtra("velvilio.ble.config_status_para", false)
        activity.sendBroadcast(intent)

        val intent2 = Intent("velvilio.ui.mousebtn_reset_hold")
        activity.sendBroadcast(intent2)
    }
}
