/*
 * Turns touches on a mouse-pad layout, and phone rotation where the sensor exists, into relative
 * mouse reports, mouse button values and modifier key presses sent through MainActivity. init must
 * run first: it links the pad, buttons, wheel and rotation icon to the listeners below and fills
 * the lateinit fields they read. Pad drags and wheel drags send at most one report per
 * samplingTime, while the rotation icon turns sensor samples into movement for as long as it is
 * held. Activated type 1 toggles stay held until resetHold releases them, which runs after each
 * click from the pad, the rotation icon or a type 0 button, so toggles act as modifiers for the
 * next click.
 */
package com.velvilio.emulkeyboard.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.utils.Prefiles
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ble.ReportInfo
import com.velvilio.emulkeyboard.ble.UsageValue
import com.velvilio.emulkeyboard.hid.HidUsage

/**
 * MousePad 緒論
 * ### 滑鼠組裝
 * > 產生滑鼠區塊，與實際行為的按鈕。<br>
 * > 當前暫無彈性將按鈕移動、大小調整之動作。<br>
 * > 滑鼠的按鈕行為，根據`usage`產生不同行為。<br>
 * > 如果`type`為0，單一按鍵以`ACTION_DOWN`與`ACTION_UP`事件發生標準的`ReportInfo.Mouse`報產生。<br>
 * > 如果`type`為1，單一按鍵按下後，視為堅定動作。<br>
 * > 當`type`為2時，以`ACTION_MOVE`與原點為基準，移動距離進行整除，進行`ReportInfo.Mouse`報產生，目前僅滑鼠滾輪使用，中鍵一般不使用此方式。<br>
 * > 滑鼠的移動，產生方式屬於`RelativeReport`之Mouse報，依移動單位產生`UsageValue`。<br>
 * > ### 滑鼠旋轉移動事件
 * > 根據行動裝置中的旋轉向量感測器，透過四元數方式，計算出區分三軸旋轉弧度之Rad單位。<br>
 * > 灵敏度分隔上以int方式转换，在抖动情况下，偏移量转换为int后，可能变得过小位置于0。
 * <hr>
 */
class MousePad (val activity: MainActivity) {
    internal val TAG = "MousePad"
    // 採樣間隔時間，單位毫秒
    internal val samplingTime = 20

    /**
     * Follows the finger inside the pad; set in init.
     */
    private lateinit var ivPointer: ImageView

    /**
     * Activated while held; hidden when the device has no game rotation vector sensor.
     */
    private lateinit var ivRoation: ImageView
    /**
     * Null when the device lacks the sensor, and the rotation listener is then never attached.
     */
    private var mGyroSensor : Sensor? = null
    private val sensorManager :SensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private lateinit var vibrator : Vibrator

    /**
     * Touch position last reported as movement; deltas are measured from here, so changes under
     * one pixel keep building until they make a whole pixel.
     */
    internal var mouseOffsetX = 0f
    internal var mouseOffsetY = 0f
    /**
     * Event time of the press or of the last sent pad movement; 0 means no touch is in progress.
     */
    internal var mouseTime = 0L
    /**
     * Set once a drag has sent any movement, which stops the release from clicking.
     */
    internal var mouseMoved = false
    /**
     * Sampling clock for the wheel, reset to 0 when the wheel touch ends.
     */
    private var wheelTime = 0L
    /**
     * Y up to which scrolling has been reported; it advances in whole steps, so leftover pixels
     * carry into the next move.
     */
    private var wheelOffsetY = 0f
    /**
     * Y where the wheel press began, used only to pick the animation frame.
     */
    private var wheelStartY = 0f

    /**
     * Picked in init from the two lists below; listeners find the touched ButtonPara by comparing
     * its view.
     */
    private lateinit var mouseBtnList : List<ButtonPara>

    // 當觸碰開始或結束時重置忽視次數，開始後的前兩次資料只記錄不移動
    var roationIgnore = 0
    /**
     * Last azimuth, roll and tilt in radians; overwritten on every sample, ignored ones included,
     * so each report is the change since the previous sample.
     */
    var roationLastValue = DoubleArray(3) //上次的三軸旋轉角度

    /**
     * Type 0 sends press on down and release on up, type 2 is the wheel, type 1 is a toggle whose
     * first drawable is shown by init. The Mac list differs only in drawables and in that
     * ivToggleKey2 and ivToggleKey3 swap GUI and Alt.
     */
    private val mouseBtnWinList = listOf<ButtonPara>(
            ButtonPara(0, HidUsage.BT_Bt1_Primary,R.id.btnMouseLeft),
            ButtonPara(0, HidUsage.BT_Bt2_Secondary,R.id.btnMouseRight),
            ButtonPara(0, HidUsage.BT_Bt3_Tertiary,R.id.btnMouseCenter),
            ButtonPara(2, HidUsage.GD_Z,R.id.ivWheel),
            ButtonPara(1, HidUsage.BT_Bt1_Primary, R.id.ivToggleLeft,listOf( R.drawable.mousepad_mousebtn_left)),
            ButtonPara(1, HidUsage.KB_LeftShift, R.id.ivToggleShift,listOf(R.drawable.mousepad_win_shift)),
            ButtonPara(1, HidUsage.KB_LeftControl, R.id.ivToggleKey1,listOf(R.drawable.mousepad_win_ctrl)),
            ButtonPara(1, HidUsage.KB_LeftGUI, R.id.ivToggleKey2,listOf(R.drawable.mousepad_win_gui)),
            ButtonPara(1, HidUsage.KB_LeftAlt, R.id.ivToggleKey3,listOf(R.drawable.mousepad_win_alt))
    )
    private val mouseBtnMacList = listOf<ButtonPara>(
            ButtonPara(0, HidUsage.BT_Bt1_Primary, R.id.btnMouseLeft),
            ButtonPara(0, HidUsage.BT_Bt2_Secondary, R.id.btnMouseRight),
            ButtonPara(0, HidUsage.BT_Bt3_Tertiary, R.id.btnMouseCenter),
            ButtonPara(2, HidUsage.GD_Z, R.id.ivWheel),
            ButtonPara(1, HidUsage.BT_Bt1_Primary, R.id.ivToggleLeft,listOf( R.drawable.mousepad_mousebtn_left)),
            ButtonPara(1, HidUsage.KB_LeftShift, R.id.ivToggleShift,listOf(R.drawable.mousepad_mac_shift)),
            ButtonPara(1, HidUsage.KB_LeftControl, R.id.ivToggleKey1,listOf(R.drawable.mousepad_mac_control)),
            ButtonPara(1, HidUsage.KB_LeftAlt, R.id.ivToggleKey2,listOf(R.drawable.mousepad_mac_option)),
            ButtonPara(1, HidUsage.KB_LeftGUI, R.id.ivToggleKey3,listOf(R.drawable.mousepad_mac_command))
    )

    /**
     * Must run before any listener or resetHold, since it sets the lateinit views, button list and
     * vibrator; reading them earlier throws UninitializedPropertyAccessException.
     */
    fun init(){
        Log.w(TAG,"Init")


        val viewMouse = activity.findViewById<ViewGroup>(R.id.FrameMousePad)
        viewMouse.findViewById<ViewGroup>(R.id.layoutMousePad).apply {
            setOnTouchListener(mousePadOnTouchListener)
            ivPointer = findViewById(R.id.ivPointer)
            ivPointer.setImageResource(R.drawable.mousepad_pointer)
        }

        // The KB_FORMAC preference, default false, chooses the Mac layout; the choice holds until
        // init runs again.
        mouseBtnList = if(Prefiles.getBoolean("KB_FORMAC",false)){
            mouseBtnMacList
        }else{
            mouseBtnWinList
        }
        for (btnPara in mouseBtnList){
            val btnObj = viewMouse.findViewById<View>(btnPara.viewid)
            // A type 2 entry gets the wheel listener only for GD_Z; other type 2 usages get no
            // listener.
            if(btnPara.type == 2){
                if(btnPara.hidUsage == HidUsage.GD_Z){
                    btnObj.setOnTouchListener(wheelOnTouchListener)
                }
            }else if (btnPara.type == 0) {
                btnObj.setOnTouchListener(btnOnTouchListener)
            }else if(btnPara.type == 1){
                btnPara.imageRes?.apply {
                    (btnObj as ImageView).setImageResource(get(0))
                }
                btnObj.setOnClickListener(btnOnClickListener)
            }
            // Stored in the ButtonPara so the listeners and resetHold can match a view back to its
            // entry.
            btnPara.view = btnObj
        }

        vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        ivRoation = viewMouse.findViewById<ImageView>(R.id.ivRoation)
        mGyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
        if (mGyroSensor != null) {
            ivRoation.visibility = View.VISIBLE
            ivRoation.setOnTouchListener(rotationOnTouchListener)
        }else{
            //無法使用，隱藏圖示
            ivRoation.visibility = View.GONE
        }
    }



    /**
     * Releases each type 1 toggle that is activated: page 9 usages get mouse value 0, others a key
     * up; inactive toggles and other types are skipped, so with nothing held it sends nothing.
     */
    internal fun resetHold(){
        for(btnPara in mouseBtnList){
            if(btnPara.type != 1 || btnPara.view==null || !btnPara.view!!.isActivated)
                continue
            btnPara.view!!.isActivated = false
            if(btnPara.hidUsage.hid_usage_page == 9){
                activity.onValueAction(ReportInfo.Mouse,btnPara.hidUsage,0)
            }else {
                activity.onKeyUp(btnPara.hidUsage)
            }
        }
    }

    /**
     * Registering on down and unregistering on up or cancel limits sensor sampling to the time the
     * icon is held.
     */
    private val rotationOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    ivRoation.isActivated = true
                    // Reset so the first two samples of this hold only record angles and never
                    // diff against angles from an earlier hold.
                    roationIgnore = 0
                    sensorManager.registerListener(sensorListener,mGyroSensor , SensorManager.SENSOR_DELAY_GAME)
                }
                // Consumed without effect; movement comes from the sensor, not the finger.
                MotionEvent.ACTION_MOVE -> {
                    return true
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // A hold under 200 ms counts as a tap: down at 1000 and up at 1150 gives a
                    // primary click, release of held toggles and a buzz, while up at 1250 gives
                    // none.
                    if ((event.eventTime - event.downTime) < 200) {
                        activity.onValueAction(ReportInfo.Mouse,HidUsage.BT_Bt1_Primary,1)
                        activity.onValueAction(ReportInfo.Mouse,HidUsage.BT_Bt1_Primary,0)
                        resetHold()
                        vibratorRun()
                    }
                    sensorManager.unregisterListener(sensorListener)
                    ivRoation.isActivated = false
                    roationIgnore = 0
                }
                else ->{
                    return false
                }
            }
            return true
        }
    }

    private val sensorListener = object : SensorEventListener{
            override fun onSensorChanged(sensorEvent: SensorEvent?) {
                // Samples from any other sensor type, or null events, are ignored.
                if(sensorEvent == null || sensorEvent.sensor?.type != Sensor.TYPE_GAME_ROTATION_VECTOR)
                    return
                //旋转向量感测器提供的四元数x,y,z分量
                val v = sensorEvent.values
                // Destructuring needs at least three values; the first three are the quaternion x,
                // y and z.
                val (x, y, z) = v.take(3).map { it.toDouble() }

                //通过四元数计算三轴旋转角度
                val w = Math.sqrt(1 - x * x - y * y - z * z)
                //方位角
                val azimuth = Math.atan2(2 * (w * x + y * z), 1 - 2 * (x * x + y * y))
                //仰角
                val roll = Math.asin(2 * (w * y - x * z))
                //倾斜角
                val tilt = Math.atan2(2 * (w * z + x * y), 1 - 2 * (y * y + z * z))

                // The first two samples after a reset only raise the counter and record angles;
                // offsets are sent from the third on.
                if(roationIgnore>1) {
                    val azimuthnow = roationLastValue[0] //获取上次的方位角
                    val rolenow = roationLastValue[1] //获取上次的仰角
                    // Radians times 1000, truncated toward zero: a roll change of 0.0047 gives 4,
                    // and any change under 0.001 gives 0 and is lost because the last value is
                    // overwritten below anyway.
                    var xoffset = ((roll - rolenow) * 1000).toInt() //计算仰角偏移为整数，方便移动屏幕坐标
                    var yoffset = -((tilt - roationLastValue[2]) * 1000).toInt() //计算倾斜角偏移为整数，方便移动屏幕坐标
                    if (yoffset != 0 || xoffset != 0) {
                        // The tilt offset goes out as GD_X and the roll offset as GD_Y.
                        val listReport = listOf<UsageValue>(
                                UsageValue(HidUsage.GD_X,yoffset),
                                UsageValue(HidUsage.GD_Y,xoffset)
                        )

                        activity.onRelativeValueAction(ReportInfo.Mouse,listReport)
                        Log.w(TAG,"MouseMode - Roation")

                    }
                } else {
                    roationIgnore++
                }
                //记录本次的旋转角度
                roationLastValue[0] = azimuth
                roationLastValue[1] = roll
                roationLastValue[2] = tilt
            }

            override fun onAccuracyChanged(sensor: Sensor?, i: Int) {
            }
    }

    /**
     * Turning a toggle on marks it activated and presses it, page 9 as mouse value 1 and page 7 as
     * key down. Turning a page 7 toggle off releases only that key; turning a page 9 toggle off
     * releases every activated toggle, as resetHold does.
     */
    private val btnOnClickListener: View.OnClickListener = View.OnClickListener { view ->
        mouseBtnList.find { item -> item.view == view }?.apply {

            // Locks on the matched ButtonPara.
            synchronized(this) {
                if(!view.isActivated){
                    //視覺啟動
                    view.isActivated = true
                    if(hidUsage.hid_usage_page == 9){
                        activity.onValueAction(ReportInfo.Mouse,hidUsage,1)
                    }else if(hidUsage.hid_usage_page == 7){
                        activity.onKeyDown(hidUsage)
                    }
                }else{
                    if(hidUsage.hid_usage_page == 9) {
                        for (btnPara in mouseBtnList) {
                            if (btnPara.type != 1 || btnPara.view == null || !btnPara.view!!.isActivated)
                                continue
                            btnPara.view!!.isActivated = false
                            if (btnPara.hidUsage.hid_usage_page == 9) {
                                activity.onValueAction(ReportInfo.Mouse, btnPara.hidUsage, 0)
                            } else {
                                activity.onKeyUp(btnPara.hidUsage)
                            }
                        }
                    }else if(hidUsage.hid_usage_page == 7){
                        view.isActivated = false
                        activity.onKeyUp(hidUsage)
                    }
                }
            }
        }
    }

    /**
     * Down sends value 1 with a buzz; up or cancel sends value 0. A view not found in mouseBtnList
     * returns false, leaving the event unhandled.
     */
    private val btnOnTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val btnPara: ButtonPara? = mouseBtnList.find { item -> item.view == view }
            btnPara?.apply {
                when(event.action){
                    MotionEvent.ACTION_DOWN ->{
                        synchronized(this) {
                            view.isPressed = true
                            activity.onValueAction(ReportInfo.Mouse,hidUsage,1)
                            vibratorRun()
                        }
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP ->{
                        synchronized(this) {
                            view.isPressed = false
                            activity.onValueAction(ReportInfo.Mouse,hidUsage,0)
                            // Runs after the button release, so toggle modifiers stay held for the
                            // whole click.
                            resetHold()
                        }
                    }
                    else->{}
                }
                return true
            }
            return false
        }
    }
    /**
     * API 26 and up: a 10 ms one-shot at amplitude 64 out of 255; older devices vibrate for 20 ms.
     * Does nothing without a vibrator.
     */
    internal fun vibratorRun(){
        if(vibrator.hasVibrator()){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(10, 64);
                vibrator.vibrate(effect);
            }else{
                @Suppress("DEPRECATION")
                vibrator.vibrate(20)
            }
        }
    }

    /**
     * A drag sends relative movement, a short tap that sent no movement sends a primary click, and
     * the pointer icon follows the finger throughout.
     */
    private val mousePadOnTouchListener = View.OnTouchListener { view, event ->
        fun fnMouseUp(){
            // A click needs no movement sent and a touch under 200 ms; a 150 ms touch that drifted
            // below one pixel still clicks.
            if(mouseMoved || ((event.eventTime - event.downTime) >= 200))
                return
            activity.onValueAction(ReportInfo.Mouse,HidUsage.BT_Bt1_Primary,1)
            activity.onValueAction(ReportInfo.Mouse,HidUsage.BT_Bt1_Primary,0)
            resetHold()
            vibratorRun()
        }
        fun fnMouseMove(evt: MotionEvent): Boolean {
            // toInt truncates toward zero, so a 0.6 px delta gives 0 and leaves the offsets in
            // place; a further 0.7 px makes 1.3, sending 1 and moving the offsets to the finger,
            // which drops the 0.3.
            val x: Int = (evt.x - mouseOffsetX).toInt()
            val y: Int = (evt.y - mouseOffsetY).toInt()
            if(x==0 && y==0)
                return false
            mouseOffsetX = evt.x
            mouseOffsetY = evt.y
            val listReport: List<UsageValue> = listOf(
                    UsageValue(HidUsage.GD_X,x),
                    UsageValue(HidUsage.GD_Y,y)
            )
            activity.onRelativeValueAction(ReportInfo.Mouse,listReport)
            return true
        }

        // 指標圖示移動，限制在區塊範圍內
        fun fnDrawMove(){
            // Keeps the pointer's top-left in [0, view.width - ivPointer.width]: with width 500
            // and a 40 px pointer, a touch at 480 draws at 460 and one at -5 draws at 0.
            ivPointer.x = (
                    if( event.x < 0)
                        0F
                    else if( event.x > (view.width-ivPointer.width))
                        (view.width-ivPointer.width).toFloat()
                    else
                        event.x
                    )
            ivPointer.y = (
                    if( event.y < 0)
                        0F
                    else if( event.y > (view.height-ivPointer.height))
                        (view.height-ivPointer.height).toFloat()
                    else
                        event.y
                    )
        }

        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                synchronized(view) {
                    mouseOffsetX = event.x
                    mouseOffsetY = event.y
                    // Starting the clock at the press means the first movement report needs more
                    // than samplingTime after touchdown.
                    mouseTime = event.eventTime
                    mouseMoved = false
                }
                fnDrawMove()
            }
            MotionEvent.ACTION_MOVE -> {
                if(mouseTime == 0L || event.eventTime - mouseTime > samplingTime)  {
                    mouseTime = event.eventTime
                    synchronized(view) {
                        if(fnMouseMove(event))
                            mouseMoved = true

                    }
                }
                // Redrawn on every move, even when the report is skipped.
                fnDrawMove()
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                fnMouseUp()
                mouseTime = 0L
                fnDrawMove()
            }
            else ->{
                return@OnTouchListener false
            }
        }
        true
    }

    /**
     * Largest step count sent in one wheel report, in either direction.
     */
    private val mouseWheelMax = 15
    private val wheelOnTouchListener: View.OnTouchListener = object : View.OnTouchListener{
        override fun onTouch(view: View, event: MotionEvent): Boolean {

            // Integer division into 20 steps: a height of 410 gives 20 px per step.
            val unitOffsetY = view.height / 20
            when(event.action){
                MotionEvent.ACTION_MOVE->{
                    //取樣間隔
                    if(wheelTime == 0L || event.eventTime - wheelTime > samplingTime){
                        wheelTime = event.eventTime

                        // Kotlin % keeps the sign, so -2 pairs with 1 and -1 falls to else with 2,
                        // keeping the frame order the same both ways: off 4.5 gives 4 % 3 = 1 and
                        // img_wheel_3, off -1.2 gives -1 and img_wheel_2.
                        val off = (event.y - wheelStartY) / unitOffsetY
                        (view as ImageView).setImageResource(when((off.toInt() % 3)){
                            0 -> R.drawable.img_wheel_1
                            1, -2 -> R.drawable.img_wheel_3
                            else -> R.drawable.img_wheel_2
                        })

                        // With 20 px steps, a finger 65 px below wheelOffsetY gives 3, sent as
                        // GD_Z -3, and wheelOffsetY advances 60, leaving 5 px for the next move. A
                        // 400 px jump gives 20, clamped to 15, and the unsent rest is reported on
                        // later moves.
                        var offsetY = ((event.y - wheelOffsetY) / unitOffsetY).toInt()
                        if(offsetY != 0) {
                            if(offsetY> mouseWheelMax)
                                offsetY = mouseWheelMax
                            else if(offsetY < -mouseWheelMax)
                                offsetY = -mouseWheelMax


                            // Negated, so dragging down, where y grows, sends negative GD_Z.
                            activity.onRelativeValueAction(ReportInfo.Mouse,listOf(UsageValue(HidUsage.GD_Z,-offsetY)))
                            wheelOffsetY += (offsetY * unitOffsetY)
                            //offset使用0~1之間，則不會移動，而全部歸0固定在0
                        }
                    }
                }
                MotionEvent.ACTION_DOWN->{
                    wheelStartY = event.y
                    wheelOffsetY = wheelStartY
                    wheelTime = event.eventTime
                }
                else ->{
                    // Any other action, up and cancel included, resets the sampling clock; the
                    // event counts as handled only if the view was pressed.
                    wheelTime = 0L
                    if(!view.isPressed)
                        return false
                    view.isPressed = false
                }
            }

            return true
        }
    }

}
