/*
 * Drives an on-screen touchpad panel made of a momentary button, a toggle button and a pad area
 * where a pointer image follows one finger. init() binds each touchBtnList entry to its view, and
 * the listeners later find that entry again by view identity, so init() must run before any touch
 * arrives. A two-finger move on the pad opens a zoom image at double scale that can be dragged and
 * pinched, and while it is visible the pad ignores touches. Each zoom gesture resets a five-step
 * countdown that a Handler runs once a second, and at zero zoomFinish hides the zoom and recentres
 * the pointer.
 */
package com.velvilio.emulkeyboard.ui

import android.graphics.Matrix
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.HidUsage
import kotlin.math.abs
import kotlin.math.sqrt

class TouchPad2(val activity : MainActivity) {
    private lateinit var layoutGroup : ViewGroup
    private lateinit var ivPointer : ImageView
    private lateinit var pointerPara : ButtonPara
    private lateinit var ivZoom : ImageView
    internal val TAG = "MousePad"
    /**
     * The first number selects behaviour in init: 0 tracks the pressed state, 1 toggles, and 2 is
     * the pad with its pointer. Where an image list is given, the first drawable is the normal
     * image and the last is the activated or zoom image.
     */
    private val touchBtnList = listOf(
        ButtonPara(0, HidUsage.BT_Bt1_Primary ,R.id.ivPrint),
        ButtonPara(1, HidUsage.KB_LeftShift ,R.id.ivShift, listOf(R.drawable.touchpad_draw)),
        ButtonPara(2, HidUsage.GD_X ,R.id.layoutTouchPad, listOf(R.drawable.touchpad_pointer_normal))
    )

    private val btnOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, e: MotionEvent): Boolean {
            // Matches by reference against the view stored in init, so views that were never
            // registered return false and the event is not consumed.
            touchBtnList.filter { it.view === view }.apply {
                if (this.isEmpty())return false
                this.first().apply {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> synchronized(this) { view.isPressed = true }
                        MotionEvent.ACTION_UP ,
                        MotionEvent.ACTION_CANCEL -> synchronized(this) { view.isPressed = false }
                        MotionEvent.ACTION_OUTSIDE -> synchronized(this) { view.isPressed = false }
                    }
                    // Returns true for every action on a registered view, so the whole gesture is
                    // consumed, including moves, which leave the pressed state unchanged.
                    return (true)
                }
            }
            return(false)
        }
    }

    private val btnOnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            touchBtnList.filter { it.view === view }.apply {
                if (this.isEmpty())return
                this.first().apply {
                    synchronized(this) {
                        view.isActivated = !view.isActivated
                        this.imageRes?.apply {
                            // With a one-entry list, as for the shift entry, last() and [0] are
                            // the same drawable, so only the activated flag changes.
                            if (view.isActivated) (view as ImageView).setImageResource(this.last())
                            else (view as ImageView).setImageResource(this[0])
                        }
                    }
                }
            }
        }
    }

    private val touchPadOnTouchListener = object:View.OnTouchListener {
        override fun onTouch(p0: View?, e: MotionEvent): Boolean {
            // While the zoom view is showing, the pad does not consume touches.
            if (ivZoom.visibility != View.INVISIBLE) return false
            when (e.action) {
                MotionEvent.ACTION_DOWN->{
                    // Centres the pointer on the finger using integer half sizes: a 41 px wide
                    // pointer touched at x 100 is placed at 80.
                    ivPointer.x = e.getX() - ivPointer.width / 2
                    ivPointer.y = e.getY() - ivPointer.height / 2
                }
                MotionEvent.ACTION_MOVE->{
                    if (e.getPointerCount() == 1) {
                        // Negative coordinates, which occur when the finger slides past the left
                        // or top edge, are clamped to zero before centring.
                        ivPointer.x = (if (e.getX() < 0.0f) 0.0f else e.getX()) - ivPointer.width / 2
                        ivPointer.y = (if (e.getY() < 0.0f) 0.0f else e.getY()) - ivPointer.height / 2
                    } else if (e.getPointerCount() == 2) {
                        // Runs on each two-finger move until the zoom becomes visible; after that,
                        // the check at the top returns early.
                        zoomInit()
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL->{}
                else ->return false
            }
            return true
        }
    }

    /**
     * x and y are the image centre in view coordinates, width and height are the unscaled drawable
     * size, and scale multiplies only sw and sh.
     */
    data class ZoomPara(var width : Int=0,var height: Int=0,var x : Float =0.0f,var y : Float =0.0f,var scale : Float=1.0f) {
        fun left()=this.x-this.width/2
        fun top()=this.y-this.height/2
        fun right()=this.x+this.width/2
        fun bottom()=this.y+this.height/2
        fun sw()=this.width*this.scale
        fun sh()=this.height*this.scale
    }
    private var zp = ZoomPara()

    private val zoomOnTouchListener = object:View.OnTouchListener {
        override fun onTouch(p0: View?, e: MotionEvent): Boolean {
            // Reads pointer indices 0 and 1, so it is called only from the two-pointer branch.
            fun distance(event: MotionEvent)=sqrt((event.getX(1) - event.getX(0))*(event.getX(1) - event.getX(0))+(event.getY(1) - event.getY(0))*(event.getY(1) - event.getY(0)))
            when (e.action) {
                MotionEvent.ACTION_DOWN-> {
                    // A drag starts only when the press lands inside the scaled image rectangle
                    // centred on zp.
                    if(e.x > zp.x - zp.sw()/2 && e.x < zp.x + zp.sw()/2 &&
                        e.y > zp.y - zp.sh()/2 && e.y < zp.y + zp.sh()/2) {
                        zoomMoveEnable = true
                        zoomMoveStartX = e.getX()
                        zoomMoveStartY = e.getY()
                    }
                }
                MotionEvent.ACTION_MOVE-> {
                    if(e.getPointerCount() == 1){
                        if(zoomMoveEnable) zoomMove(e)
                    }
                    else if(e.getPointerCount() == 2){
                        zoomMoveEnable = false
                        // The first two-finger move only records the baseline distance. After
                        // that, a change must exceed 10 px before it is applied. For example, a
                        // baseline of 200 and a new distance of 230 scale by 1.15 and make 230 the
                        // new baseline.
                        if(fingerDistance == 0.0f) fingerDistance = distance(e)
                        else {
                            var fd = distance(e)
                            if(abs(fd - fingerDistance) > 10.0f){
                                var scale = fd / fingerDistance
                                fingerDistance = fd
                                zoomScale(scale)
                            }
                        }
                    }
                    // Any move, whether a drag, a pinch or neither, pushes the auto-close back to
                    // five ticks.
                    startZommCloseTick()
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL-> {
                    zoomMoveEnable = false
                    // Resetting the baseline to zero makes the next pinch start fresh instead of
                    // jumping by the ratio to the old distance.
                    fingerDistance = 0.0f
                }
                else -> return false
            }
            return true
        }
    }
    /**
     * Last drag position, used as the origin of the next delta, and the running pinch baseline,
     * where zero means no baseline yet.
     */
    private var zoomMoveStartX = 0.0f
    private var zoomMoveStartY = 0.0f
    private var zoomMoveEnable = false
    private var fingerDistance = 0.0f



    fun init(){
        Log.w(TAG, "Init")
        layoutGroup = activity.findViewById(R.id.FrameTouchPad)
        ivZoom = layoutGroup.findViewById(R.id.ivZoom)
        ivZoom.scaleType = ImageView.ScaleType.MATRIX
        ivZoom.setOnTouchListener(zoomOnTouchListener)
        ivZoom.visibility = View.INVISIBLE

        touchBtnList.forEach { para ->
            layoutGroup.findViewById<View>(para.viewid).let { view ->
                if (para.type==2){
                    // The pointer image is looked up inside the pad layout view, not the whole
                    // activity.
                    ivPointer = view.findViewById(R.id.ivPointer)
                    pointerPara = para
                    para.imageRes?.apply { ivPointer.setImageResource(this[0]) }
                    view.setOnTouchListener (touchPadOnTouchListener)
                }
                else if (para.type==0) view.setOnTouchListener (btnOnTouchListener)
                else if (para.type==1) view.setOnClickListener (btnOnClickListener)
                // Stores the view so the shared listeners can map an incoming view back to its
                // entry.
                para.view = view
            }
        }
    }
    private fun zommShow(){


        // The translate places the unscaled image centre at (x, y), and the scale around that same
        // point keeps the centre fixed while resizing.
        val matrix = Matrix()
        matrix.postTranslate(zp.left(), zp.top())
        matrix.postScale(zp.scale, zp.scale, zp.x, zp.y);
        ivZoom.imageMatrix = matrix

        ivPointer.x = zp.x - ivPointer.width/2
        ivPointer.y = zp.y - ivPointer.height/2
    }
    private fun zoomInit(){
        ivZoom.visibility = View.VISIBLE
        // Opens centred in ivZoom at the drawable's own size, doubled, and switches the pointer to
        // its zoom image.
        zp.x = (ivZoom.width/2).toFloat()
        zp.y = (ivZoom.height/2).toFloat()
        zp.width = ivZoom.drawable.intrinsicWidth
        zp.height = ivZoom.drawable.intrinsicHeight
        zp.scale = 2.0f
        ivPointer.setImageResource(pointerPara.imageRes!!.last())
        zommShow()
        startZommCloseTick()
    }

    private fun zoomMove(e : MotionEvent){
        // Applies the delta since the previous event and then makes the current position the new
        // origin.
        var nx = zp.x + (e.getX() - zoomMoveStartX)
        var ny = zp.y + (e.getY() - zoomMoveStartY)
        zoomMoveStartX = e.getX()
        zoomMoveStartY = e.getY()

        // Keeps the scaled image inside layoutGroup: with sw 300 and a width of 1000, x stays
        // within 150..850.
        nx=if(nx  < zp.sw()/2) zp.sw()/2
        else if(nx  > layoutGroup.width - zp.sw()/2) layoutGroup.width - zp.sw()/2
        else nx
        zp.x = nx

        ny=if(ny  < zp.sh()/2) zp.sh()/2
        else if(ny  > layoutGroup.height - zp.sh()/2) layoutGroup.height - zp.sh()/2
        else ny
        zp.y = ny
        zommShow()
    }
    private fun zoomScale(s : Float){
        var scale = zp.scale * s

        val w = ivZoom.width
        val h = ivZoom.height
        // The lower limits of a quarter of the view are applied before the upper limits of the
        // full view, so the upper limits win if both apply. The w/4 and h/4 values use integer
        // division.
        scale = if(zp.width * scale < w/4) w.toFloat()/zp.width/4 else scale
        scale = if(zp.height * scale < h/4) h.toFloat()/zp.height/4 else scale
        // Example: a 500 px wide drawable at scale 2.5 needs 1250 px in a 1000 px view, so the
        // scale drops to 2.0.
        scale = if(zp.width * scale > w)  w.toFloat()/zp.width else scale
        scale = if(zp.height * scale > h) h.toFloat()/zp.height else scale

        // After rescaling, the centre is shifted so each scaled edge stays inside ivZoom.
        if(zp.x - zp.width * scale/2 < 0 )
            zp.x = zp.width * scale/2
        if(zp.x + zp.width * scale/2 > w)
            zp.x = w.toFloat() - zp.width * scale/2
        if(zp.y - zp.height * scale/2 < 0 )
            zp.y = zp.height * scale/2
        if(zp.y + zp.height * scale/2 > h)
            zp.y = h.toFloat() - zp.height * scale/2
        zp.scale = scale
        zommShow()
    }
    fun zoomFinish(){
        // Setting the tick to zero ends a pending countdown: its next run sees zero, finds the
        // zoom hidden and does not repost.
        synchronized(this@TouchPad2) { zoomCloseTick = 0 }
        ivZoom.visibility = View.INVISIBLE
        ivPointer.setImageResource(pointerPara.imageRes!![0])
        ivPointer.x = (ivZoom.width - ivPointer.width)/2.0f
        ivPointer.y = (ivZoom.height - ivPointer.height)/2.0f
    }
    /**
     * Remaining one-second ticks before the zoom auto-closes, where zero means no countdown is
     * running. Reads and writes go through the TouchPad2 lock.
     */
    var zoomCloseTick = 0
    private fun startZommCloseTick(){
        synchronized(this@TouchPad2) {
            // Posts only when no countdown is pending, so repeated gestures refresh the count
            // without starting a second chain of runnables.
            if(zoomCloseTick == 0) mHandler.postDelayed(runnable, 1000)
            zoomCloseTick = 5
        }
    }
    /**
     * The no-argument constructor binds to the Looper of the thread that constructs TouchPad2, so
     * the runnable touches views on that thread.
     */
    val mHandler = Handler()
    // Counts down once a second and hides the zoom view when the tick reaches zero
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            synchronized(this@TouchPad2) { if(zoomCloseTick>0)zoomCloseTick -= 1 }
            if(zoomCloseTick==0){
                if(ivZoom.visibility == View.VISIBLE) zoomFinish()
            }
            else{
                mHandler.postDelayed(this, 1000)
            }
        }
    }

}
