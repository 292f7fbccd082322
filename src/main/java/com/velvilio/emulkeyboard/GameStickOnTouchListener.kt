/*
 * Turns touches on a pad view into a two-axis stick report and moves a ball image to follow the
 * finger. A down event records where the finger grabbed the ball and activates it. Moves are
 * throttled to one per 10 ms, converted to polar form by Calculation.rectStickToPolar, used to
 * place the ball and then scaled into axis values. Up or cancel animates the ball back to the
 * centre and clears the state. Axis values reach the host through HidReport.setData and
 * activity.sendReport, but only when they differ from the cached lastValue.
 */
package com.velvilio.emulkeyboard

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator

import kotlin.math.cos
import kotlin.math.sin

class GameStickOnTouchListener(val activity: MainActivity, val usage: Usage, private val ivStickBall: ImageView) : View.OnTouchListener {
    private var ballStartX = 0f
    private var ballStartY = 0f
    private var stickTime: Long = 0
    /**
     * Holds the last axis pair sent, so repeated identical positions produce no new report.
     */
    private var lastValue = CacheData()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fun sendActionStick(tx: Int, ty: Int) {
            if (lastValue.x != tx || lastValue.y != ty) {
                lastValue.x = tx
                lastValue.y = ty
                val xs = usage.getSubUsage(0)
                val ys = usage.getSubUsage(1)
                // If the usage lacks either sub-usage, the cache is still updated but no report is
                // sent.
                if (xs != null && ys != null) {
                    HidReport.setData(xs, tx)
                    HidReport.setData(ys, ty)
                    activity.sendReport(usage.reportType)
                }
            }
        }
        fun setStickBall(vw: View, ivBall: GameStickOnTouchListener, values: PointerPosition) {
            // The ball offset is d times a quarter of the view width, capped at 80% of the centred
            // ball's left position. For example, with a width of 400 and a ball of 100, the cap is
            // 120, so d = 1.5 gives 150, which is cut to 120.
            val maxArea = vw.width / 4f
            val base = (vw.width - ivBall.ivStickBall.width) / 2f
            val baseY = (vw.height - ivBall.ivStickBall.width) / 2f
            var sq = values.d * maxArea
            if (sq > base * 0.8f) sq = base * 0.8f
            ivBall.ivStickBall.x = (base + sq * cos(values.a)).toFloat()
            ivBall.ivStickBall.y = (baseY + sq * sin(values.a)).toFloat()
        }

        val radius = ivStickBall.width / 2f
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Moves only count while a touch began on this view, and at most one every 10 ms
                // of event time.
                if (ivStickBall.isActivated &&
                    (stickTime == 0L || event.eventTime - stickTime > 10L)
                    ) {
                    stickTime = event.eventTime
                    // Outside the pad the grab offset is dropped, inside it decays towards zero
                    if (event.x < 0f || event.x > view.width) ballStartX = 0f
                    else if (ballStartX > 0f) ballStartX--
                    else if (ballStartX < 0f) ballStartX++
                    if (event.y < 0f || event.y > view.height) ballStartY = 0f
                    else if (ballStartY > 0f) ballStartY--
                    else if (ballStartY < 0f) ballStartY++
                    val pp = Calculation.rectStickToPolar(view.width, event.x - ballStartX, event.y - ballStartY)
                    setStickBall(view, this, pp)
                    // The magnitude grows linearly with d and saturates at 32767 once d reaches 1.
                    // For example, d = 0.5 at angle 0 gives x = 16383 and y = 0.
                    var area = (if (pp.d < 1f) 32767f * pp.d else 32767f).toDouble()
                    sendActionStick((area * cos(pp.a)).toInt(), (area * sin(pp.a)).toInt())
                }
            }
            MotionEvent.ACTION_DOWN -> {
                ivStickBall.animate().cancel()
                ivStickBall.isActivated = true
                // The offset between the finger and the ball centre keeps the ball from jumping to
                // the finger, and moves subtract it from the touch point.
                ballStartX = event.x - (ivStickBall.x + radius)
                ballStartY = event.y - (ivStickBall.y + radius)
                stickTime = event.eventTime
                ThisVibrator.run(ThisVibrator.VibType.Gamepad)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                ivStickBall.isActivated = false
                stickTime = 0L
                ivStickBall.animate()
                    .x((view.width - ivStickBall.width) / 2f)
                    .y((view.height - ivStickBall.width) / 2f)
                    .setDuration(150)
                    .start()
                ballStartX = 0f
                ballStartY = 0f
                // Release reports the axis pair (1, 1) through the same change check.
                sendActionStick(1, 1)
            }

            else -> {
                // Other actions return false, so the touch is not consumed.
                return false
            }
        }
        return true
    }
}
