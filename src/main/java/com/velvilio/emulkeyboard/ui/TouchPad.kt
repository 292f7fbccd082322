/*
 * Turns finger input on a touchpad layout into HID touchpad reports (X, Y, Tip Switch, In Range),
 * sent through the activity's onValueAction and scaled to a 3840×2160 range. Three touch listeners
 * share the gesture state: the main pad moves the pointer, a tip button holds the tip, and a round
 * mode pad picks a drawing mode by tapping its keyboard key. A two-finger gesture opens a zoom
 * window, and later touches pan or pinch it through zp. The window closes after a tap or about
 * five seconds without movement. init() must run before anything else, because every view field is
 * lateinit.
 */
package com.velvilio.emulkeyboard.ui

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ble.BleHidReport
import com.velvilio.emulkeyboard.ble.ReportInfo
import com.velvilio.emulkeyboard.ble.UsageValue
import com.velvilio.emulkeyboard.hid.HidUsage

/**
 * Holds the view references and gesture state. Every view field is assigned in init(), so any
 * listener or helper that runs before it throws on a lateinit field.
 */
class TouchPad( val activity : MainActivity){
    internal val TAG = "TouchPad"
//view
    private lateinit var layoutTouchPad: ViewGroup
    internal lateinit var frameZoom: ViewGroup
    internal lateinit var ivPointer: ImageView
    private lateinit var ivTipBtn: ImageView
    private lateinit var ivTpadUp: ImageView
    private lateinit var ivTpadRight: ImageView
    private lateinit var ivTpadDown: ImageView
    private lateinit var ivTpadLeft: ImageView
    private lateinit var ivTpadCenter: ImageView
    internal lateinit var compTPad: ViewGroup
    private lateinit var vibrator: Vibrator

    /**
     * Length of the mode pad animations in milliseconds. The delayed visibility changes wait twice
     * this, 500 ms.
     */
    private val tpadDuration = 250L
//key
    internal var usePsPad = false
    /**
     * Mirrors the last Tip Switch state sent. sendTpTipOn reads it so the same state is never sent
     * twice in a row.
     */
    internal var tipActive = false
    /**
     * Each mode except IDLE carries a keyboard usage that sendTpModeAction presses and releases
     * when the mode is picked. IDLE means no finger is on the mode pad.
     */
    internal enum class TouchPadMode( val hidUsage: HidUsage?) {
        IDLE(null),
        MOVE(HidUsage.KB_a_and_A),
        DRAW(HidUsage.KB_b_and_B),   //draw
        ERASE(HidUsage.KB_e_and_E),  //eraser
        ZOOM(HidUsage.KB_z_and_Z),   //zoom
        DRAG(HidUsage.KB_h_and_H)    //hand
    }

    /**
     * activeMode is the mode chosen by a tap, and its button sits at the centre slot modepos[5].
     * touchMode is the mode under the finger during a mode pad touch, and IDLE otherwise.
     */
    internal var activeMode = TouchPadMode.MOVE
    internal var touchMode = TouchPadMode.IDLE

    /**
     * Filled once by tpadPositionInit and empty until then. Index 0 holds the pad size, 1 to 4
     * hold the up, right, down and left button home positions, and 5 holds the centre.
     */
    internal val modepos  = ArrayList<PointPos>()

    /**
     * Flips the mode pad on or off and marks the toggle view activated to match.
     */
    private val btnPsOnClickListener= object: View.OnClickListener {
        override fun onClick(view: View) {
            setTouchButton(!usePsPad)
            view.isActivated = usePsPad
        }
    }
    /**
     * While the zoom frame is hidden, holding this button keeps the tip pressed. When the zoom
     * frame is visible it returns false and leaves the event unconsumed.
     */
    private val tipOnTouchListener = object : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
            if(frameZoom.visibility != View.VISIBLE) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        v.isPressed = true
                        sendTpTipOn(true)
                        vibratorRun()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.isPressed = false
                        sendTpTipOn(false)
                    }
                }
                return true
            }
            return false
    }
    }

    // touchpad on touch
    internal var touchDownX: Float = 0.0f
    /**
     * Down position recorded at ACTION_DOWN. Later moves compare against it to tell a tap from a
     * drag.
     */
    internal var touchDownY: Float = 0.0f
    internal var touchMoved: Boolean = false
    /**
     * Time of the last accepted move sample. 0 means no sample since the last lift, so the first
     * move is always accepted.
     */
    internal var touchTime: Long = 0
    internal val samplingTime = 20  //minimum interval between move samples (ms)

    /**
     * Distance between two fingers at the last accepted pinch step. 0 means no baseline yet, and
     * every lift resets it to 0.
     */
    internal var fingerDistance: Float = 0.0f

    /**
     * Branches on the zoom frame's visibility: while it shows, touches pan or pinch the window;
     * otherwise they drive the pointer. Other actions, such as a second finger going down, fall to
     * else and are not consumed.
     */
    private val touchPadOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (frameZoom.visibility == View.VISIBLE) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // zp.x and zp.y are the window centre, so this tests for a touch inside
                        // the window. Example: centre (500,300), width 400, height 200 accepts x
                        // in 300..700 and y in 200..400.
                        if ((event.x > (zp.x - (zp.width()) / 2))
                            && (event.x < (zp.x + (zp.width()) / 2))
                            && (event.y > (zp.y - (zp.height()) / 2))
                            && (event.y < (zp.y + (zp.height()) / 2))
                        ) {
                            zoomMoveEnable = true
                            zoomMoveStartX = event.x
                            zoomMoveStartY = event.y
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // A pinch turns panning off, so lifting afterwards is not taken as a
                        // closing tap.
                        if (event.pointerCount == 2) {
                            zoomMoveEnable = false
                            val lscale = pinchScaleOf(event)
                            if (lscale > 0) screenZoomScale(lscale)
                        }else if (event.pointerCount == 1){
                            if(zoomMoveEnable)
                                screenZoomMove(event)
                        }
                        // Every move restarts the auto-close countdown.
                        startZommCloseTick()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                        // A tap under 200 ms that started inside the window closes the zoom, while
                        // a longer drag leaves it open.
                        if (zoomMoveEnable){
                            if(event.eventTime - event.downTime < 200 )
                                screenZoomFinish()
                            zoomMoveEnable = false
                        }
                        fingerDistance = 0.0f
                    }
                    else -> return false
                }
            } else {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Drops moves that come within 20 ms of the last accepted one. Example:
                        // last sample at 1000, a move at 1015 is dropped, and one at 1021 is kept
                        // and becomes the new touchTime.
                        if(touchTime != 0L && event.eventTime - touchTime <= samplingTime )
                            return true
                        else
                            touchTime = event.eventTime
                        if (event.pointerCount == 1) {
                            // Clamps to the view bounds so the pointer image and the reported
                            // position stay on the pad.
                            val x = when{
                                event.x < 0 -> 0.0f
                                event.x > v.width -> v.width.toFloat()
                                else -> event.x
                            }
                            val y = when{
                                event.y < 0 -> 0.0f
                                event.y > v.height -> v.height.toFloat()
                                else -> event.y
                            }

                            ivPointer.x = x-ivPointer.width/2
                            ivPointer.y = y-ivPointer.height/2
                            // With the mode pad shown, moving in MOVE mode (held, or active with
                            // no mode button touched) releases the tip. In any other mode, moving
                            // presses the tip with a short vibration, so the finger draws or
                            // erases.
                            if(usePsPad)  //pad tip control
                                if(
                                    ((touchMode == TouchPadMode.MOVE) ||
                                    (activeMode == TouchPadMode.MOVE && touchMode == TouchPadMode.IDLE) )
                                ){   //moving the pointer releases the tip
                                        if (tipActive)
                                            sendTpTipOn(false)
                                    }else{
                                        if (!tipActive){
                                            sendTpTipOn(true)
                                            vibratorRun()
                                        }
                                    }
                            sendTouchMove(zoomPos(x, y))
                            // Compares the raw, unclamped position with the down point.
                            if( touchDownX != event.x || touchDownY != event.y)
                                touchMoved = true
                        }else if (event.pointerCount == 2){
                         // Two fingers open the zoom only when MOVE is active and no mode button
                         // is held.
                         if (activeMode == TouchPadMode.MOVE && touchMode == TouchPadMode.IDLE){
                             screenZoomStart()
                             startZommCloseTick()
                         }
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // With one finger the pointer jumps to the touch and In Range goes to 1.
                        // Otherwise In Range is dropped from the pending report through
                        // BleHidReport.remove and the tip is released.
                        if (event.pointerCount == 1) {
                            ivPointer.x = event.x - ivPointer.width / 2
                            ivPointer.y = event.y - ivPointer.height / 2
                            activity.onValueAction(
                                ReportInfo.TouchPad,
                                HidUsage.DG_In_Range,
                                1
                            )
                        }else{
                            BleHidReport.remove(ReportInfo.TouchPad, HidUsage.DG_In_Range )
                            sendTpTipOn(false)
                        }
                        // Resets the sampling clock and the tap detection for this touch.
                        touchTime = event.eventTime
                        touchMoved = false
                        touchDownX = event.x
                        touchDownY = event.y
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A lift under 200 ms with no movement in MOVE mode counts as a click: the
                        // tip is pressed and released at once.
                        if(activeMode == TouchPadMode.MOVE && !touchMoved &&
                            event.eventTime - event.downTime < 200){  //quick tap
                                sendTpTipOn(true)
                                sendTpTipOn(false)
                                vibratorRun()
                        }else{
                            sendTpTipOn(false)
                        }
                        // Reports the finger out of range. touchTime goes back to 0 so the next
                        // first move is not throttled.
                        activity.onValueAction(
                            ReportInfo.TouchPad,
                            HidUsage.DG_In_Range
                            , 0
                        )
                        touchTime=0
                    }
                    else -> return false
                }
            }
            return true
        }
    }

    /**
     * Sends Tip Switch 1 on press, and calls onValueAction without a value on release. Only a
     * change from tipActive is sent, so repeated calls with the same state send nothing.
     */
    internal fun sendTpTipOn(setOn: Boolean) {
        if(setOn){
            if(!tipActive){
                activity.onValueAction(
                    ReportInfo.TouchPad,
                    HidUsage.DG_Tip_Switch,
                    1
                )
                tipActive = true
            }
        }else {
            if (tipActive) {
                activity.onValueAction(
                    ReportInfo.TouchPad,
                    HidUsage.DG_Tip_Switch
                )
                tipActive = false
            }
        }
    }

    /**
     * Both coordinates are truncated to Int and sent together in one onValueAction call.
     */
    internal fun sendTouchMove(screenPos: PointPos){
        val reportAction = listOf(
            UsageValue(HidUsage.GD_X, screenPos.x.toInt()),
            UsageValue(HidUsage.GD_Y, screenPos.y.toInt())
        )
        activity.onValueAction( ReportInfo.TouchPad, reportAction)
    }

    /**
     * Maps pad coordinates into 3840×2160, clamping only negatives because callers clamp the upper
     * bound. Example: pad 1000×500 at scale 1 maps (250,100) to (960,432). With scale 0.5,
     * widthMax 1000 and zp.x 500, the window spans 250..750, so x=250 maps to 250+0.25×500=375 and
     * then to 1440.
     */
    internal fun zoomPos(x:Float , y:Float): PointPos {
        val xx = if(x<0f) 0f else x
        val yy = if(y<0f) 0f else y
        val src = PointPos(xx,yy)
        return if(zp.scale == 1f)
            PointPos( (3840f*src.x) / (layoutTouchPad.width), (2160f*src.y)/layoutTouchPad.height)
        else
            PointPos(
                (3840f*(zp.left()+(src.x/layoutTouchPad.width)*zp.width())) / (layoutTouchPad.width),
                (2160f*(zp.top()+(src.y/layoutTouchPad.height)*zp.height())) / (layoutTouchPad.height)
            )
    }

//zoom
    internal var zoomMoveEnable = false
    /**
     * Last finger position during a pan. It is updated every step so each move adds only its own
     * delta.
     */
    internal var zoomMoveStartX = 0.0f
    internal var zoomMoveStartY = 0.0f

    /**
     * Window centre and scale in pad coordinates. Scale 1 means the whole pad, and smaller values
     * zoom in.
     */
    internal val zp = ZoomPara()
    /**
     * Runs the auto-close countdown. zoomCloseTick is the number of remaining one-second ticks,
     * and 0 means no countdown is pending.
     */
    val mHandler = Handler()
    var zoomCloseTick = 0

    /**
     * The frame relayout is posted to run later on the current thread's looper, but the window
     * centre is sent as a touch position right away. Example: the centre of a 1000×500 pad sends
     * (1920,1080).
     */
    private fun screenZoomShow(){
        Handler().post(
            object : Runnable {
                override fun run() {
                    frameZoom.layout(zp.left(), zp.top(), zp.right(), zp.bottom())
                    ivPointer.x = zp.x - ivPointer.width / 2
                    ivPointer.y = zp.y - ivPointer.height / 2
                }
            }
        )
        val screenPos = PointPos( (3840f*zp.x) / (layoutTouchPad.width), (2160f*zp.y)/layoutTouchPad.height)
        sendTouchMove(screenPos)
    }
    /**
     * At scale 1 the window is reset to the full pad, centred. Otherwise the last window position
     * and scale are kept, because screenZoomFinish does not reset zp.
     */
    internal fun screenZoomStart(){
        frameZoom.visibility = View.VISIBLE
        if (zp.scale == 1F) {
            zp.widthMax = layoutTouchPad.width
            zp.heightMax = layoutTouchPad.height
            zp.x = (layoutTouchPad.width/2).toFloat()
            zp.y = (layoutTouchPad.height/2).toFloat()
        }
        screenZoomShow()
    }

    // ratio of the current to the last finger distance, 0 while the change stays small
    private fun pinchScaleOf( touch: MotionEvent): Float{
        val fdd: (MotionEvent)->Float = { touch ->
            val x = (touch.getX(1) - touch.getX(0)).toDouble()
            val y = (touch.getY(1) - touch.getY(0)).toDouble()
            Math.sqrt(x * x + y * y).toFloat()
        }
        return if (fingerDistance==0.0f){
            fingerDistance = fdd(touch)
            0.0f
        } else {
            val fd = fdd(touch)
            if ( Math.abs(fd - fingerDistance)> 10.0f) {
                val z = (fd / fingerDistance)
                fingerDistance = fd
                z
            } else
                0.0f
        }
    }

    /**
     * Moves the centre by the finger's delta, then clamps it so the window stays inside the pad.
     * zp.x is set before the test because left() and right() read it. Example: width 500 on a 1000
     * pad, with the centre moved to 200, gives left -50, so x becomes 250.
     */
    internal fun screenZoomMove(event: MotionEvent){
        var x = zp.x + (event.x -zoomMoveStartX)
        var y = zp.y + (event.y -zoomMoveStartY)
        zoomMoveStartX = event.x
        zoomMoveStartY = event.y
        zp.x = x
        if( zp.left() < 0){
            x = zp.width()/2
        }else if( zp.right() > layoutTouchPad.width ){
            x = layoutTouchPad.width - zp.width()/2
        }
        zp.x = x
        zp.y = y
        if( zp.top() < 0){
            y = zp.height()/2
        }else if( zp.bottom() > layoutTouchPad.height ){
            y = layoutTouchPad.height - zp.height()/2
        }
        zp.y = y
        screenZoomShow()
    }

    /**
     * Scales the window, clamps the scale to 0.25..1, then pushes the centre so the window fits
     * inside the pad. Example: scale 0.5 on a 1000-wide pad with x=100 gives a half width of 250,
     * so x becomes 250. The bounds here use the layout size, not widthMax.
     */
    internal fun screenZoomScale(scale: Float){
        synchronized(zp){
            zp.scale *= scale
            if (zp.scale > 1F) {
                zp.scale = 1F
            } else if (zp.scale < 0.25F) {
                zp.scale = 0.25F
            }
            if( zp.x - (layoutTouchPad.width * zp.scale)/2 < 0 ) {
                zp.x = (layoutTouchPad.width * zp.scale) / 2
            }
            if( zp.x + (layoutTouchPad.width * zp.scale)/2 > layoutTouchPad.width) {
                zp.x = layoutTouchPad.width.toFloat() * (1 - (zp.scale/2))

            }
            if( zp.y -(layoutTouchPad.height * zp.scale)/2 < 0){
                zp.y = (layoutTouchPad.height * zp.scale)/2
            }
            if( zp.y + (layoutTouchPad.height * zp.scale)/2 > layoutTouchPad.height) {
                zp.y = layoutTouchPad.height.toFloat() * (1 - zp.scale/2)
            }
        }
        screenZoomShow()
    }

    /**
     * Stops the countdown, hides the frame and recentres the pointer. zp keeps its scale, so the
     * next zoom reopens at the same window.
     */
    internal fun screenZoomFinish(){
        synchronized(this@TouchPad) {
            zoomCloseTick= 0
            mHandler.removeCallbacks(runnable)
        }
        frameZoom.visibility = View.INVISIBLE
        ivPointer.x = (layoutTouchPad.width - ivPointer.width)/2.0f
        ivPointer.y = (layoutTouchPad.height - ivPointer.height)/2.0f
    }

    /**
     * Each run takes one tick off. At 0 it closes a visible frame; otherwise it runs again after a
     * second. Starting from 5, the frame closes about five seconds after the last move.
     */
    private val runnable = object : Runnable {
        override fun run() {
            synchronized(this@TouchPad) {
                if (zoomCloseTick > 0)
                    --zoomCloseTick
            }
            if(zoomCloseTick == 0) {      //close frameZoom
                if (frameZoom.visibility == View.VISIBLE)
                    screenZoomFinish()
            } else
                mHandler.postDelayed(this, 1*1000)
            }
        }

    /**
     * Posts the runnable only when no countdown is running, so just one copy is ever queued, and
     * then resets the count to 5.
     */
    internal fun startZommCloseTick(){
            synchronized(this@TouchPad) {
                if(zoomCloseTick == 0)
                    mHandler.postDelayed(runnable, 1*1000)
                zoomCloseTick = 5
            }
    }
    /**
     * Releases the tip, then taps the mode's keyboard key by pressing and releasing it. For modes
     * other than MOVE the tip is pressed again, so the next pointer move acts in that mode. IDLE
     * has no usage and sends nothing.
     */
    internal fun sendTpModeAction( mode: TouchPadMode ){
        if (mode.hidUsage != null) {
            sendTpTipOn(false)
            activity.onValueAction( ReportInfo.Keyboard, mode.hidUsage, 1 )
            activity.onValueAction( ReportInfo.Keyboard, mode.hidUsage )
            if( mode != TouchPadMode.MOVE)
                sendTpTipOn(true)
        }
    }

    //touchPad button
    private val touchbtnOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Button positions are captured on the first touch if they are not known yet. r is the
            // smaller side of the pad, and cmax is half of it.
            tpadPositionInit()
            val r = if ((modepos[0].x) < (modepos[0].y)) modepos[0].x else modepos[0].y
            val cmax = r/2    //padRange(touch center to mark)
            // Gives the offset from the pad centre, scaled by cmax, plus the atan2 angle in
            // radians. Screen y grows downward, so straight up is -90°.
            fun pointerUtil( touch : MotionEvent ): PointerPosition {
                val x = touch.x - compTPad.width/2
                val y = touch.y - compTPad.height/2
                val th = Math.atan2(y.toDouble() , x.toDouble())
                // The depth is the plain distance from the centre. Example: x=3, y=4 gives
                // a depth of 5. All three values are scaled by cmax, so 1.0
                // means one cmax out.
                val depth = Math.hypot(x.toDouble(), y.toDouble())
                return PointerPosition(x/cmax, y/cmax, (depth/cmax).toFloat(), th)
            }
            // Home slot in modepos for each mode. MOVE and IDLE map to 5, the centre.
            fun modeToIndex(modeX: TouchPadMode) = when(modeX){
                TouchPadMode.DRAW -> 1
                TouchPadMode.ERASE -> 2
                TouchPadMode.ZOOM -> 3
                TouchPadMode.DRAG -> 4
                else -> 5
            }

            // Within half a cmax of the centre the touch picks the active mode. Otherwise the
            // angle sector picks a mode, and the sector of the active mode stands for MOVE,
            // because the MOVE button has taken that slot. Example: (0,-cmax) gives -90°, which is
            // DRAW, or MOVE when DRAW is active. Returns true and highlights the new button only
            // when the mode changed, not for the first touch on the active mode.
            fun touchModeUtil( ppos: PointerPosition): Boolean {
                val oldMode = touchMode
                if ( (ppos.d) < 0.5 ){
                    touchMode = activeMode
                } else {
                    val degree = ppos.a / Math.PI * 180
                    if (degree >= -135 && degree <= -45 && activeMode != TouchPadMode.DRAW)    //up
                        touchMode = TouchPadMode.DRAW
                    else if (degree > -45 && degree < 45 && activeMode != TouchPadMode.ERASE)   //right
                        touchMode = TouchPadMode.ERASE
                    else if (degree >= 45 && degree <= 135 && activeMode != TouchPadMode.ZOOM)   //down
                        touchMode = TouchPadMode.ZOOM
                    else if ((degree > 135 || degree < -135) && activeMode != TouchPadMode.DRAG)   //left
                        touchMode = TouchPadMode.DRAG
                    else
                        touchMode = TouchPadMode.MOVE
                }
                if( (oldMode == TouchPadMode.IDLE && touchMode == activeMode ) || oldMode == touchMode)
                    return false
                else {
                    showPadButton(touchMode)
                    return true
                }
            }

            if (frameZoom.visibility != View.VISIBLE) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN,  MotionEvent.ACTION_MOVE -> {
                        // Each down or move that reaches a new mode sends its key at once, so
                        // sliding across buttons switches modes live.
                        val newMode = touchModeUtil(pointerUtil(event) )
                        if(newMode)
                            sendTpModeAction(touchMode)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A tap under 200 ms on another mode swaps the buttons: the tapped one
                        // goes to the centre and the active one returns home. When neither is
                        // MOVE, the MOVE button takes the slot the tapped mode left.
                        if( event.eventTime - event.downTime < 200 ){ //quick tap
                            if( touchMode != activeMode){
                                // move the tapped mode button to the center and swap the others
                                ivWhitMode(touchMode).animate().x(modepos[5].x).y(modepos[5].y)
                                if (activeMode == TouchPadMode.MOVE) {
                                    val index = modeToIndex(touchMode)
                                    ivWhitMode(activeMode).animate().x(modepos[index].x).y(modepos[index].y)
                                } else {
                                    val index = modeToIndex(activeMode)
                                    ivWhitMode(activeMode).animate().x(modepos[index].x).y(modepos[index].y)
                                    if (touchMode != TouchPadMode.MOVE) {
                                        val moveIndex = modeToIndex(touchMode)
                                        ivWhitMode(TouchPadMode.MOVE).animate()
                                            .x(modepos[moveIndex].x).y(modepos[moveIndex].y)
                                    }
                                }
                                activeMode = touchMode
                            }else if (touchMode == TouchPadMode.MOVE){  //tap on the move button
                                sendTpTipOn(true)
                                sendTpTipOn(false)
                                vibratorRun()
                            }

                        }else if(touchMode != activeMode){   // sliding select mode
                            showPadButton(activeMode)
                            sendTpModeAction(activeMode)  //slided other mode, not tap
                        }
                        touchMode = TouchPadMode.IDLE
                    }
                    else -> return false
                }
            }
            return true
        }
    }

    /**
     * Maps a mode to its button view. MOVE and IDLE both give the centre view. The views keep
     * their names even after tap swaps move them.
     */
    internal fun ivWhitMode(mode: TouchPadMode) : ImageView {
        return when(mode){
            TouchPadMode.DRAW -> ivTpadUp
            TouchPadMode.ERASE -> ivTpadRight
            TouchPadMode.ZOOM -> ivTpadDown
            TouchPadMode.DRAG -> ivTpadLeft
            else -> ivTpadCenter
        }
    }

    /**
     * Clears every highlight, then marks only the button for the given mode.
     */
    internal fun showPadButton( mode: TouchPadMode){
        ivTpadUp.isActivated = false
        ivTpadRight.isActivated= false
        ivTpadDown.isActivated= false
        ivTpadLeft.isActivated= false
        ivTpadCenter.isActivated= false
        ivWhitMode(mode).isActivated= true
    }

    /**
     * Runs once. It leaves modepos empty while ivTpadLeft and ivTpadRight share an x, so a later
     * call tries again.
     */
    internal fun tpadPositionInit(){
        if(!(modepos.size == 0)) return
        if(ivTpadLeft.x != ivTpadRight.x) {
            modepos.add(PointPos(compTPad.width.toFloat(), compTPad.height.toFloat()))
            modepos.add(PointPos(ivTpadUp.x, ivTpadUp.y))
            modepos.add(PointPos(ivTpadRight.x, ivTpadRight.y))
            modepos.add(PointPos(ivTpadDown.x, ivTpadDown.y))
            modepos.add(PointPos(ivTpadLeft.x, ivTpadLeft.y))
            modepos.add(PointPos(ivTpadCenter.x, ivTpadCenter.y))
        }
    }

    /**
     * Fades the tip button out and the mode pad in. When positions are known, the buttons also fly
     * back to their home slots, undoing tpadHide's collapse; setTouchButton makes MOVE active
     * first, so that home layout matches. After 500 ms the tip button is removed and positions are
     * captured.
     */
    private fun tpadShow(){
        val x = ivTipBtn.animate().alpha(0.0f)
        x.duration = tpadDuration
        compTPad.visibility = View.VISIBLE
        if( modepos.size != 0){
            ivTpadUp.animate().x(modepos[1].x).y(modepos[1].y).alpha(1.0f).setDuration(tpadDuration)
            ivTpadRight.animate().x(modepos[2].x).y(modepos[2].y).alpha(1.0f).setDuration(tpadDuration)
            ivTpadDown.animate().x(modepos[3].x).y(modepos[3].y).alpha(1.0f).setDuration(tpadDuration)
            ivTpadLeft.animate().x(modepos[4].x).y(modepos[4].y).alpha(1.0f).setDuration(tpadDuration)
            ivTpadCenter.animate().x(modepos[5].x).y(modepos[5].y).alpha(1.0f).setDuration(tpadDuration)
        }else{
            ivTpadUp.alpha = 0.0f
            ivTpadRight.alpha = 0.0f
            ivTpadDown.alpha = 0.0f
            ivTpadLeft.alpha = 0.0f
            ivTpadCenter.alpha = 0.0f
            ivTpadUp.animate().alpha(1.0f).setDuration(tpadDuration)
            ivTpadRight.animate().alpha(1.0f).setDuration(tpadDuration)
            ivTpadDown.animate().alpha(1.0f).setDuration(tpadDuration)
            ivTpadLeft.animate().alpha(1.0f).setDuration(tpadDuration)
            ivTpadCenter.animate().alpha(1.0f).setDuration(tpadDuration)
        }
        Handler().postDelayed(object : Runnable {
           override fun run() {
               ivTipBtn.visibility = View.GONE
               tpadPositionInit()
           }
        }, 2* tpadDuration
        )
    }

    /**
     * Collapses every button onto the left slot while fading it out. The pad is removed after 500
     * ms, and the tip button fades back in at once.
     */
    private fun tpadHide(){
        if( modepos.size != 0){
            ivTpadUp.animate().x(modepos[4].x).y(modepos[4].y).alpha(0.0f).setDuration(tpadDuration)
            ivTpadRight.animate().x(modepos[4].x).y(modepos[4].y).alpha(0.0f).setDuration(tpadDuration)
            ivTpadDown.animate().x(modepos[4].x).y(modepos[4].y).alpha(0.0f).setDuration(tpadDuration)
            ivTpadLeft.animate().x(modepos[4].x).y(modepos[4].y).alpha(0.0f).setDuration(tpadDuration)
            ivTpadCenter.animate().x(modepos[4].x).y(modepos[4].y).alpha(0.0f).setDuration(tpadDuration)
        }else{
            ivTpadUp.animate().alpha(0.0f).setDuration(tpadDuration)
            ivTpadRight.animate().alpha(0.0f).setDuration(tpadDuration)
            ivTpadDown.animate().alpha(0.0f).setDuration(tpadDuration)
            ivTpadLeft.animate().alpha(0.0f).setDuration(tpadDuration)
            ivTpadCenter.animate().alpha(0.0f).setDuration(tpadDuration)
        }
        Handler().postDelayed(object : Runnable {
            override fun run() {
                compTPad.visibility = View.GONE
            }
        }, 2* tpadDuration
        )
        ivTipBtn.visibility = View.VISIBLE
        ivTipBtn.animate().alpha(1.0f).setDuration(tpadDuration)
    }

    /**
     * Showing the pad always starts from MOVE active with no mode touched. The tip is released in
     * both directions.
     */
    private fun setTouchButton(usePsBtn: Boolean){
            usePsPad = usePsBtn
            if( usePsPad ){
                activeMode = TouchPadMode.MOVE
                touchMode = TouchPadMode.IDLE
                showPadButton(activeMode)
                tpadShow()
            }else {
                tpadHide()
            }
            sendTpTipOn(false)
    }

    /**
     * On API 26 and later this is a 10 ms one-shot at amplitude 64 of 255; older versions vibrate
     * for 20 ms.
     */
    private fun vibratorRun(){
        if (vibrator.hasVibrator()) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = VibrationEffect.createOneShot(10L, 64)
                vibrator.vibrate(vibrationEffect)
            }else
                vibrator.vibrate(20)
        }
    }

    /**
     * Looks up the views, wires the three listeners, starts with the zoom frame hidden and the
     * mode pad off, and clears modepos so positions are captured again.
     */
    fun init() {
        Log.w(TAG,"Init")
        val f = activity.findViewById<ViewGroup>(R.id.FrameTouchPad)
        layoutTouchPad = f.findViewById<ViewGroup>(R.id.layoutTouchPad)
        layoutTouchPad.setOnTouchListener(touchPadOnTouchListener)
        frameZoom = layoutTouchPad.findViewById(R.id.frameZoom)
        frameZoom.visibility = View.INVISIBLE
        ivPointer = layoutTouchPad.findViewById<ImageView>(R.id.ivPointer)
        ivPointer.setImageResource(R.drawable.touchpad_pointer)

        usePsPad = false
        f.findViewById<ImageView>(R.id.ivTogglePs).apply{
            isActivated = usePsPad
            setOnClickListener(btnPsOnClickListener)
        }
        ivTipBtn = f.findViewById(R.id.btnTouchTip)
        ivTipBtn.setOnTouchListener(tipOnTouchListener)

        compTPad=f.findViewById<ViewGroup>(R.id.compTpad).apply{
            setOnTouchListener(touchbtnOnTouchListener)
            ivTpadUp=findViewById<ImageView>(R.id.ivPadUp).apply{
                setImageResource(R.drawable.tpad_up)
            }
            ivTpadRight=findViewById<ImageView>(R.id.ivPadRight).apply{
                setImageResource(R.drawable.tpad_right)
            }
            ivTpadDown=findViewById<ImageView>(R.id.ivPadDown).apply{
                setImageResource(R.drawable.tpad_down)
            }
            ivTpadLeft=findViewById<ImageView>(R.id.ivPadLeft).apply{
                setImageResource(R.drawable.tpad_left)
            }
            ivTpadCenter=findViewById<ImageView>(R.id.ivPadCenter).apply{
                setImageResource(R.drawable.tpad_center)
                    isActivated = true
            }
        }
        activeMode = TouchPadMode.MOVE
        touchMode = TouchPadMode.IDLE
        setTouchButton(false)
        modepos.clear()

        vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * The zoom window in pad coordinates, centred at (x,y), with widthMax and heightMax as its
     * full size. Edges are truncated to Int for View.layout.
     */
    data class ZoomPara(
        var widthMax: Int = 0,
        var heightMax: Int = 0,
        var scale: Float = 1.0F,
        var x: Float = 0.0f,
        var y: Float = 0.0f
    ){
        fun width(): Float = widthMax *scale
        fun height(): Float = heightMax *scale
        fun left(): Int = (x-(width()/2)).toInt()
        fun top(): Int = (y-(height()/2)).toInt()
        fun right(): Int = (x+(width()/2)).toInt()
        fun bottom(): Int = (y+(height()/2)).toInt()
    }

    /**
     * Used both for pad positions and for the scaled report positions.
     */
    data class PointPos( val x: Float = 0.0f, val y: Float = 0.0f)

}
