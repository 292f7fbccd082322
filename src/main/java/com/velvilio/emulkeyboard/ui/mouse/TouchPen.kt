/*
 * Turns finger input on a touch pad view into pen HID reports carrying X/Y position, in-range, tip
 * and barrel switches, and sends each report through MainActivity.sendReport. Each touch event
 * goes to one of two handlers, chosen by whether the zoom frame is visible. In normal mode a
 * single finger moves the pen and a short tap clicks. A second finger opens a zoom window that can
 * be dragged or pinched, and later touches are mapped inside it. Tip and barrel states are shared
 * through HidReport and echoed to the UI by broadcasts. initView must run before any touch arrives
 * because it fills the lateinit views.
 */
package com.velvilio.emulkeyboard.ui.mouse

import com.velvilio.emulkeyboard.Constants
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Holds pen state between touch events; the tip-hold flag, the keep-alive coroutine and the zoom
 * geometry all live here and are read by both touch handlers.
 */
class TouchPen(val mainActivity: MainActivity, private val touchpadsetting: TouchpenSetting) {
    /**
     * Scope of the running keep-alive loop; null when no loop runs, so that at most one loop is
     * started per touch.
     */
    private var touchActiveCoroutine: CoroutineScope? = null;
    /**
     * When true, moves report the tip as pressed (drawing); toggled by the tip button and cleared
     * by taps and multi-finger touches.
     */
    private var touchTipOnEnable = false;
    private lateinit var viewgroup : ViewGroup;
    private lateinit var frameZoom : FrameLayout;
    private lateinit var ivTipBtn : View;
    private lateinit var ivBarrelbtn : View;
    private lateinit var ivPointer : ImageView;
    private var closeZoomCoroutine: CoroutineScope? = null;
    /**
     * Time of the last handled event; moves less than 10 ms after it are dropped.
     */
    private var touchTime: Long = 0;
    /**
     * Stays false until a move changes the coordinates, and a release only counts as a tap while
     * it is false.
     */
    private var touchMoved = false;
    private var touchDownX: Float = 0F;
    private var touchDownY: Float = 0F;

    fun initView() {
        viewgroup = touchpadsetting.getPadLayout();
        ivTipBtn = touchpadsetting.getTipButton();
        ivBarrelbtn = touchpadsetting.getBarrelButton();
        frameZoom = viewgroup.findViewById(R.id.frameZoom);
        ivPointer = viewgroup.findViewById(R.id.ivPointer);

        // Visibility is checked per event, so a gesture that opens the zoom frame switches its
        // following events to onZoomTouch at once.
        viewgroup.setOnTouchListener { view, motionEvent ->
            if (frameZoom.visibility == VISIBLE) {
                onZoomTouch(motionEvent);
            } else {
                onMoveTouch(view, motionEvent);
            }
        }
        ivTipBtn.setOnClickListener {
            // Flips the hold state; the broadcast passes the new value so the button can show it.
            touchTipOnEnable = !touchTipOnEnable;
            val intent = Intent("velvilio.ui.mousebtn_tip_hold");
            intent.putExtra("velvilio.ble.config_status_para", touchTipOnEnable);
            mainActivity.sendBroadcast(intent);

            if (!touchTipOnEnable) {
                // The tip is only released, and the report sent, if it was actually set; turning
                // hold on sends nothing until the next move.
                if (HidReport.removeData(Usage.PEN_TipSwitch) == true) {
                    mainActivity.sendReport(ReportType.TouchPen);
                }
            }
            ThisVibrator.run(ThisVibrator.VibType.Mousepad);
        };
        ivBarrelbtn.setOnClickListener {
            var onEnable = false;
            // removeData reporting false means the barrel was not pressed, so this click presses
            // it; otherwise the removal itself releases it. Either way the new state is reported
            // and broadcast.
            if (HidReport.removeData(Usage.PEN_BarrelSwitch) == false) {
                onEnable = true;
                HidReport.setData(Usage.PEN_BarrelSwitch);
            };
            mainActivity.sendReport(ReportType.TouchPen);
            ThisVibrator.run(ThisVibrator.VibType.Mousepad);

            val intent = Intent("velvilio.ui.mousebtn_barrel_hold");
            intent.putExtra("velvilio.ble.config_status_para", onEnable);
            mainActivity.sendBroadcast(intent);
        };
    }

    /**
     * Handles normal pointing. Down records the start, move sends throttled absolute positions
     * with the keep-alive running, and up either plays a tap click or takes the pen out of range.
     * Events whose action value matches none of these return false.
     */
    private fun onMoveTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // With more than one pointer, tip hold and in-range are dropped and the keep-alive
                // stops before the start point is recorded.
                if (event.getPointerCount() > 1) {
                    if (HidReport.removeData(Usage.PEN_TipSwitch) == true) {
                        val intent = Intent("velvilio.ui.mousebtn_tip_hold");
                        intent.putExtra("velvilio.ble.config_status_para", false);
                        mainActivity.sendBroadcast(intent);
                    }
                    touchTipOnEnable = false;
                    if (HidReport.removeData(Usage.PEN_InRange) == true) {
                        mainActivity.sendReport(ReportType.TouchPen);
                    }
                    this.resetTouchActive();
                }
                //開始使用
                synchronized(view) {
                    touchTime = event.eventTime;
                    touchMoved = false;
                    touchDownX = event.x;
                    touchDownY = event.y;
                }
                // The down time is also stored on the view, because the release path reads it back
                // from the tag.
                view.setTag(R.id.tag_view_touchdown_time, event.eventTime);
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.eventTime - touchTime > 10) {
                    touchTime = event.eventTime;
                    if (event.pointerCount == 1) {
                        // A move that does not change the coordinates from the down point is
                        // ignored, so it neither marks the touch as moved nor sends a report.
                        if ((touchDownX != event.x) || (touchDownY != event.y)) {
                            synchronized(view) {
                                touchMoved = true;
                            }
                            // The finger may leave the view while still tracked; clamping to [0,
                            // width] and [0, height] keeps reported positions on the pad edge.
                            var touchX = if (event.x < 0) {
                                0F;
                            }
                            else if (event.x > view.width) {
                                view.width.toFloat();
                            }
                            else {
                                event.x;
                            };
                            var touchY = if (event.y < 0) {
                                0F;
                            }
                            else if (event.y > view.height) {
                                view.height.toFloat();
                            }
                            else {
                                event.y;
                            };
                            //觸控動畫
                            var pointerX = touchX - (ivPointer.width / 2);
                            val pointerY = touchY - (ivPointer.height / 2);
                            if (pointerX < 0) {
                                pointerX = 0f;
                            }
                            else if (pointerX > view.width - ivPointer.width) {
                                pointerX = (view.width - ivPointer.width).toFloat();
                            }
                            ivPointer.x = pointerX;
                            ivPointer.y = if (pointerY < 0) {
                                0f;
                            }
                            else if (pointerY > view.height - ivPointer.height) {
                                (view.height - ivPointer.height).toFloat();
                            }
                            else {
                                pointerY;
                            };
                            //報告更新
                            val pos = zoomPos(touchX, touchY);
                            HidReport.setData(Usage.PEN_GD_X, pos.x.toInt());
                            HidReport.setData(Usage.PEN_GD_Y, pos.y.toInt());
                            HidReport.setData(Usage.PEN_InRange);
                            // The tip follows the hold flag on every report, so releasing hold
                            // while moving lifts the pen on the next move.
                            if (touchTipOnEnable) {
                                HidReport.setData(Usage.PEN_TipSwitch)
                            }
                            else {
                                HidReport.removeData(Usage.PEN_TipSwitch);
                            }
                            mainActivity.sendReport(ReportType.TouchPen);
                            // Starts the 50 ms resend loop if it is not already running; later
                            // moves reuse the same loop.
                            setTouchActive();
                        }
                    }
                    else {
                        // Two or more fingers moving stop pointing and open the zoom window, with
                        // its auto-close countdown started.
                        resetTouchActive();
                        screenZoomStart();
                        startZommCloseTick();
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //結束使用
                val downTime = view.getTag(R.id.tag_view_touchdown_time) as Long;
                // A tap is a release with no coordinate change within 300 ms of the stored down
                // time.
                if (!touchMoved && (event.eventTime - downTime) < 300) {
                    ThisVibrator.run(ThisVibrator.VibType.Mousepad);
                    // The click runs off the UI thread so its 10 ms gaps can use delay. Tip down,
                    // report, wait, then release barrel and tip if set, each with its own report
                    // and UI broadcast.
                    CoroutineScope(Dispatchers.Default).launch {
                        try {
                            // If tip hold was on, the tip is already down, so the press step is
                            // skipped and the tip is simply released below.
                            if (!touchTipOnEnable) {
                                HidReport.setData(Usage.PEN_TipSwitch);
                                mainActivity.sendReport(ReportType.TouchPen);
                                delay(10);
                            }
                            touchTipOnEnable = false;
                            if (HidReport.removeData(Usage.PEN_BarrelSwitch) != false) {
                                mainActivity.sendReport(ReportType.TouchPen);
                                val intent = Intent("velvilio.ui.mousebtn_barrel_hold");
                                intent.putExtra("velvilio.ble.config_status_para", false);
                                mainActivity.sendBroadcast(intent);
                                delay(10);
                            }
                            if (HidReport.removeData(Usage.PEN_TipSwitch) != false) {
                                mainActivity.sendReport(ReportType.TouchPen);
                                val intent = Intent("velvilio.ui.mousebtn_tip_hold");
                                intent.putExtra("velvilio.ble.config_status_para", false);
                                mainActivity.sendBroadcast(intent);
                            }
                        } catch (err: Throwable) {
                            // errors during the click sequence are ignored
                        }
                    };
                }
                else if (HidReport.removeData(Usage.PEN_InRange) == true) {
                    if (touchTipOnEnable) {
                        HidReport.removeData(Usage.PEN_TipSwitch);
                    }
                    mainActivity.sendReport(ReportType.TouchPen);
                }
                // The keep-alive stops on every release, whichever branch ran.
                this.resetTouchActive();
            }
            else -> return false;
        }
        return true;
    }

    /**
     * Resends the current report every 50 ms until cancelled, so the host keeps getting the pen
     * state while the finger rests.
     */
    private fun setTouchActive() {
        if (touchActiveCoroutine == null) {
            val scope = CoroutineScope(Dispatchers.Default);
            touchActiveCoroutine = scope;
            scope.launch {
                try {
                    while (isActive) {
                        delay(50);
                        mainActivity.sendReport(ReportType.TouchPen);
                    }
                } catch (err: Throwable) {
                    Log.w("Coroutine", "Touch-active was discontinued!");
                } finally {
                    // Only clears the field if it still holds this scope, so a stopping loop
                    // cannot null out a newer one that was started after it.
                    if (touchActiveCoroutine === scope) {
                        touchActiveCoroutine = null;
                    }
                }
            };
        }
    }

    /**
     * Safe to call with no loop running; cancel only takes effect at the loop's next delay.
     */
    private fun resetTouchActive() {
        touchActiveCoroutine?.cancel();
        touchActiveCoroutine = null;
    }

    /**
     * Plain x/y pair returned by zoomPos and built in screenZoomShow.
     */
    data class PointPos(val x : Float = 0F, val y : Float = 0F) {
    }
    /**
     * Maps view pixels to report coordinates 0..3839 by 0..2159. Unzoomed example: width 1000, x
     * 500 gives 3839*500/1000 = 1919.5, sent as 1919. When zoomed, the touch is first placed
     * inside the zoom window. With width 1000, scale 0.5 and centre 500, left is 250 and the
     * window is 500 wide, so x 500 maps to 250+0.5*500 = 500 and again 1919.
     */
    private fun zoomPos(xPos : Float, yPos : Float) : PointPos {
        var x = if (xPos < 0) {
            0F;
        }
        else {
            xPos;
        };
        var y = if (yPos < 0) {
            0F;
        }
        else {
            yPos;
        };
        val pos = PointPos(x, y);
        // Scale exactly 1 means no zoom, so the window offset is skipped.
        return if (zoomPara.scale == 1f) {
            val maxX = 3839F;
            val maxY = 2159F;
            PointPos((maxX * pos.x) / viewgroup.width, (maxY * pos.y) / viewgroup.height);
        }
        else {
            val maxX = 3839F;
            val maxY = 2159F;
            PointPos(
                (maxX * (zoomPara.left() + pos.x / viewgroup.width * zoomPara.width())) / viewgroup.width,
                (maxY * (zoomPara.top() + pos.y / viewgroup.height * zoomPara.height())) / viewgroup.height
            )
        };
    }

    /* Touch Zoom */
    data class ZoomPara(var widthMax : Int = 0, var heightMax : Int = 0, var scale : Float = 1f, var x : Float = 0f, var y : Float = 0f) {
        /**
         * Window size is the full size times scale. left/top/right/bottom are the edges around the
         * centre (x, y), truncated to Int for layout. Example: widthMax 1000, scale 0.5, x 400
         * gives edges 150 and 650.
         */
        fun width() : Float = widthMax * scale;
        fun height() : Float = heightMax * scale;
        fun left() : Int =  (x - width() / 2).toInt();
        fun top() : Int =  (y - height() / 2).toInt();
        fun right() : Int =  (x + width() / 2).toInt();
        fun bottom() : Int =  (y + height() / 2).toInt();
    }
    /**
     * Current zoom window; it keeps its scale and position after the frame closes, so a later zoom
     * resumes there.
     */
    private val zoomPara = ZoomPara();
    /**
     * True only while a drag that began inside the window is in progress.
     */
    private var zoomMoveEnable = false;
    private var zoomMoveStartX : Float = 0f;
    private var zoomMoveStartY : Float = 0f;

    /**
     * Seconds left before the zoom frame hides itself; each zoom touch sets it back to 5.
     */
    private var zoomCloseTick = 0;
    /**
     * Finger spacing from the last accepted pinch step; 0 means no baseline yet.
     */
    private var fingerDistance : Float = 0F;

    /**
     * Euclidean distance between the first two pointers; the caller ensures two are present.
     */
    private fun getFingerDistance(event: MotionEvent): Float {
        val x = event.getX(1) - event.getX(0);
        val y = event.getY(1) - event.getY(0);
        return sqrt(x.toDouble() * x.toDouble() + y.toDouble() * y.toDouble()).toFloat();
    }
    /**
     * The first call only stores a baseline and returns 0. Later calls return the ratio once the
     * spacing has changed by more than 10 px, and move the baseline forward. Example: baseline
     * 200, now 250, returns 1.25. At 205 it returns 0 and keeps 200.
     */
    private fun getFingerScale(event: MotionEvent): Float {
        if (fingerDistance == 0F) {
            fingerDistance = getFingerDistance(event);
        }
        else {
            val distance = getFingerDistance(event);
            if (abs(distance - fingerDistance) > 10f) {
                val distanceScale = distance / fingerDistance;
                fingerDistance = distance;
                return distanceScale;
            }
        }
        return 0F;
    }

    /**
     * Handles touches while the zoom frame is shown: one finger drags the window, two fingers
     * pinch it, and a quick drag release closes it.
     */
    private fun onZoomTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val startX = event.x;
                val startY = event.y;
                // Strict bounds, so a press exactly on the window edge does not start a drag.
                if ((startX > zoomPara.x - zoomPara.width() / 2) && (startX < zoomPara.x + zoomPara.width() / 2) &&
                    (startY > zoomPara.y - zoomPara.height() / 2) && (startY < zoomPara.y + zoomPara.height() / 2)
                ) {
                    zoomMoveEnable = true;
                    zoomMoveStartX = event.x;
                    zoomMoveStartY = event.y;
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (event.pointerCount) {
                    1 -> {
                        if (zoomMoveEnable) {
                            screenZoomMove(event);
                        }
                    }
                    2 -> {
                        // Pinching cancels any drag so the two gestures do not fight over the
                        // centre.
                        zoomMoveEnable = false;
                        val scale = getFingerScale(event);
                        if (scale > 0) {
                            screenZoomScale(scale);
                        }
                    }
                }
                // Any movement, even a move that changes nothing, restarts the 5 s auto-close
                // countdown.
                startZommCloseTick();
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (zoomMoveEnable) {
                    // A drag released within 300 ms of its down event is a tap on the window,
                    // which closes the zoom.
                    if (event.eventTime - event.downTime < 300) {//移動離開限制在短時間內
                        screenZoomFinish();
                    }
                    zoomMoveEnable = false;
                }
                // Drops the pinch baseline so the next pinch starts from its own spacing.
                fingerDistance = 0F;
            }
            else -> return false;
        }
        return true;
    }

    /**
     * Places the frame at the window bounds and the pointer on the window centre, and reports that
     * centre using the Constants tpXMax/tpYMax range. It does not touch the in-range bit itself.
     */
    private fun screenZoomShow() {
        frameZoom.layout(zoomPara.left(), zoomPara.top(), zoomPara.right(), zoomPara.bottom());
        ivPointer.x = zoomPara.x - ivPointer.width / 2;
        ivPointer.y = zoomPara.y - ivPointer.height / 2;
        val pos = PointPos((Constants.tpXMax * zoomPara.x) / viewgroup.width, (Constants.tpYMax * zoomPara.y) / viewgroup.height);
        HidReport.setData(Usage.PEN_GD_X, pos.x.toInt());
        HidReport.setData(Usage.PEN_GD_Y, pos.y.toInt());
        mainActivity.sendReport(ReportType.TouchPen);
    }

    private fun screenZoomStart() {
        frameZoom.visibility = VISIBLE;
        // Only an unzoomed window is reset to full size and centred; a window already scaled keeps
        // its place.
        if (zoomPara.scale == 1f) {
            zoomPara.widthMax = viewgroup.width;
            zoomPara.heightMax = viewgroup.height;
            zoomPara.x = (viewgroup.width / 2).toFloat();
            zoomPara.y = (viewgroup.height / 2).toFloat();
        }
        screenZoomShow();
    }

    /**
     * Moves the window centre by the finger's step since the last move, then clamps it. Example:
     * window 500 wide in a 1000 view, centre pushed to 200, gives left edge -50, so the centre
     * becomes 250.
     */
    private  fun screenZoomMove(event: MotionEvent) {
        // bounds are checked against the frame's new position before it moves
        var x = zoomPara.x + (event.x - zoomMoveStartX);
        var y = zoomPara.y + (event.y - zoomMoveStartY);
        // The start point advances every call, so each step is a delta rather than a total from
        // the down point.
        zoomMoveStartX = event.x;
        zoomMoveStartY = event.y;
        if (x - zoomPara.width() / 2 < 0) {
            x = zoomPara.width() / 2;
        }
        else if (x + zoomPara.width() / 2 > viewgroup.width) {
            x = viewgroup.width - zoomPara.width() / 2;
        }
        zoomPara.x = x;
        if (y - zoomPara.height() / 2 < 0) {
            y = zoomPara.height() / 2;
        }
        else if (y + zoomPara.height() / 2 > viewgroup.height) {
            y = viewgroup.height - zoomPara.height() / 2;
        }
        zoomPara.y = y;
        screenZoomShow();
    }

    /**
     * Multiplies the scale by the pinch ratio, clamped to 0.25..1, then pulls the centre back so
     * the window stays inside the view. Example: width 1000, scale 0.5, centre 900, right edge
     * 1150, centre becomes 1000*(1-0.25) = 750.
     */
    private fun screenZoomScale(scale : Float) {
        synchronized(zoomPara) {
            zoomPara.scale *= scale;
            if (zoomPara.scale > 1f) {
                zoomPara.scale = 1f;
            }
            else if (zoomPara.scale < 0.25f) {
                zoomPara.scale = 0.25f;
            }
            if ((zoomPara.x - (viewgroup.width * zoomPara.scale) / 2) < 0) {
                zoomPara.x = (viewgroup.width * zoomPara.scale) / 2;
            }
            if ((zoomPara.x + (viewgroup.width * zoomPara.scale) / 2) > (viewgroup.width)) {
                zoomPara.x = viewgroup.width * (1 - zoomPara.scale / 2F);
            }
            if ((zoomPara.y - (viewgroup.height * zoomPara.scale) / 2) < 0) {
                zoomPara.y = (viewgroup.height * zoomPara.scale) / 2;
            }
            if ((zoomPara.y + (viewgroup.height * zoomPara.scale) / 2) > (viewgroup.height)) {
                zoomPara.y = viewgroup.height * (1 - zoomPara.scale / 2F);
            }
        }
        screenZoomShow();
    }

    /**
     * A single countdown runs on the main thread. Further calls only put the counter back to 5, so
     * the frame hides about five seconds after the last zoom activity.
     */
    private fun startZommCloseTick() {
        if (closeZoomCoroutine == null) {
            CoroutineScope(Dispatchers.Main).launch {
                closeZoomCoroutine = this;
                zoomCloseTick = 5;
                try {
                    while (zoomCloseTick > 0) {
                        zoomCloseTick--;
                        delay(1000);
                    }
                } catch (err: Throwable) {
                    Log.w("Coroutine", "Zomm active was discontinued!");
                } finally {
                    // Runs on timeout and on cancel alike: hides the frame, re-centres the pointer
                    // and clears the state so the next call starts a fresh countdown.
                    if (frameZoom.visibility == VISIBLE) {
                        frameZoom.visibility = INVISIBLE;
                        ivPointer.x = (viewgroup.width - ivPointer.width) / 2F;
                        ivPointer.y = (viewgroup.height - ivPointer.height) / 2F;
                    }
                    zoomCloseTick = 0;
                    closeZoomCoroutine = null;
                }
            };
        }
        else {
            zoomCloseTick = 5;
        }
    }

    /**
     * Cancelling makes the countdown's finally block hide the frame right away instead of after
     * the timeout.
     */
    private fun screenZoomFinish() {
        closeZoomCoroutine?.cancel();
        closeZoomCoroutine = null;
    }
}
