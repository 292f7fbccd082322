/*
 * Shows one of two on-screen gamepad layouts and turns touches on its buttons, sticks, direction
 * pad and sliders into HID usage values sent to MainActivity.onValueAction as Joystick reports.
 * onStart builds a GameXbox1 and a GameDs1 and hands both the same touchCallBack, so the throttle
 * timestamps inside it are shared by both pads. cacheList keeps the last value sent per usage, so
 * repeated identical positions are dropped before they reach the activity. onCreateView must run
 * before onStart because showFrame uses the layouts, and vibrator must be set in onStart before
 * any touch reaches vibratorRun. A broadcast registered in onStart and unregistered in onStop
 * switches between the layouts.
 */
package com.velvilio.emulkeyboard.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.ble.ReportInfo
import com.velvilio.emulkeyboard.ble.UsageValue
import com.velvilio.emulkeyboard.hid.HidUsage
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.tan

/**
 * Fragment hosting both pad layouts; only the one picked by useGamePad is visible at a time.
 */
class GamepadFragment : Fragment() {
    /**
     * One cache entry per HID usage: x and y hold the last stick values sent, v holds the last
     * hat, four-way or slider value sent.
     */
    @Suppress("MemberVisibilityCanPrivate", "unused")
    data class GamepadComponent(val usage : HidUsage, var x : Int = 0, var y : Int = 0, var v : Int = 0 )

    //页面
    private lateinit var layoutXbox1 : ViewGroup
    /**
     * Both layouts are looked up in onCreateView, and showFrame only flips their visibility.
     */
    private lateinit var layoutDs1 : ViewGroup

    //手柄实例
    private var thisDsPad : GameDs1? = null
    /**
     * Both pad objects are created again on every onStart, each wired to the same touchCallBack.
     */
    private var thisXboxPad : GameXbox1? = null

    //手柄类型
    private var useGamePad = 0
    /**
     * Number of layouts showFrame handles; useGamePad cycles through 0 to gamePadTotal - 1.
     */
    val gamePadTotal = 2

    //手柄数据缓存
    var cacheList = ArrayList<GamepadComponent>()
    /**
     * Stick positions lie in -1..1 per axis and are multiplied by this, giving -127..127; the
     * analog trigger usages are also sent at this full value when pressed.
     */
    val stickValueMax = 127      //摇杆值范围
    /**
     * Slider positions lie in 0..1 and are multiplied by this, giving 0..127.
     */
    val silderValueMax = 127     //滑杆值范围

    //振动马达
    private lateinit var vibrator : Vibrator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_gamepad, container, false)
        // Casting to ViewGroup fails if the layout lacks these ids or they are not containers.
        layoutXbox1 = (view.findViewById(R.id.LayoutXbox1) as ViewGroup)
        layoutDs1 = (view.findViewById(R.id.LayoutDs1) as ViewGroup)
        return view
    }

    override fun onStart() {
        super.onStart()

        //创建手柄xbox实例
        thisXboxPad = GameXbox1(activity as MainActivity)
        thisXboxPad?.init(touchCallBack)

        //创建手柄ds实例
        thisDsPad = GameDs1(activity as MainActivity)
        thisDsPad?.init(touchCallBack)

        //震动马达
        vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        //规划布局
        showFrame()

        //注册广播（收取切换按钮的通知）
        val intentFilter = IntentFilter("app.common.ACTION_SELECTITEM_TOGGLE")
        // Registered on every onStart and matched by the unregister in onStop, so the receiver is
        // never registered twice.
        activity?.registerReceiver(broadcastReceiver, intentFilter)

    }

    /**
     * Advances to the next layout only when the toggle broadcast carries ActiveValue 2; a missing
     * extra reads as -1 and is ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "app.common.ACTION_SELECTITEM_TOGGLE" -> {
                    //取得当前激活的页面序号
                    val index = intent.getIntExtra("ActiveValue", -1)
                    //只处理本页面的切换通知
                    if (index == 2) {
                        // Wraps around: with two layouts, 1 becomes 2, which is >= gamePadTotal
                        // and resets to 0.
                        useGamePad ++
                        if (useGamePad >= gamePadTotal) {
                            useGamePad = 0
                        }
                        showFrame()
                    }
                }
            }
        }
    }

    //按钮触摸回调
    private val touchCallBack = object : TouchCallback {
        //变量：摇杆移动间隔
        private val samplingTime = 20
        // Time of the last accepted move per stick; 0 means no gesture in progress, so the first
        // move is never throttled. GD_X counts as the left stick and every other usage as the
        // right.
        private var leftStickTime = 0L
        private var rightStickTime = 0L

        //变量：拉杆移动间隔
        private var silderTime = 0L

        //标准：按键
        override fun btnOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean {
            // Stays false when the button has no view, so the touch is not consumed.
            var touchValue = false

            btnpara.view?.let { it ->
                touchValue = true
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        synchronized(btnpara) {
                            it.isPressed = true
                            // The trigger usages are sent at stickValueMax, every other button as
                            // 1; release always sends 0.
                            if (btnpara.hidUsage == HidUsage.GD_Z_LEFT || btnpara.hidUsage == HidUsage.GD_Z_RIGHT)
                                (activity as MainActivity).onValueAction(ReportInfo.Joystick, btnpara.hidUsage, stickValueMax)
                            else if (btnpara.hidUsage == HidUsage.GD_Z || btnpara.hidUsage == HidUsage.GD_RZ)
                                (activity as MainActivity).onValueAction(ReportInfo.Joystick, btnpara.hidUsage, stickValueMax)
                            else
                                (activity as MainActivity).onValueAction(ReportInfo.Joystick, btnpara.hidUsage, 1)
                            vibratorRun()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        synchronized(btnpara) {
                            // Release and cancel both clear the pressed look and send 0, so a
                            // cancelled gesture never leaves a button held.
                            it.isPressed = false
                            (activity as MainActivity).onValueAction(ReportInfo.Joystick, btnpara.hidUsage, 0)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        synchronized(btnpara) {
                            it.isPressed = false
                            (activity as MainActivity).onValueAction(ReportInfo.Joystick, btnpara.hidUsage, 0)
                        }
                    }
                    else -> return false
                }
            }
            return touchValue
        }

        //标准：摇杆
        @Suppress("UNUSED_VARIABLE")
        override fun stickOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean {
            // The stick container must hold an ivStickBall image; the ball width below is read
            // before any move.
            val ivContainer = btnpara.view as ViewGroup
            val view = ivContainer.findViewById(R.id.ivStickBall) as ImageView
            val swait = view.width

            ////保存并发送摇杆值
            val setStickValue = fun(x: Int, y: Int) {
                //保存至cache
                var stickCache : GamepadComponent? = null
                // Linear search of the shared cache for this stick's usage.
                for(it in cacheList) {
                    if (it.usage == btnpara.hidUsage) {
                        stickCache = it; break
                    }
                }
                if (stickCache == null) {
                    cacheList.add(GamepadComponent(btnpara.hidUsage, x, y, 0))
                } else if (stickCache.x == x && stickCache.y == y) //重复过滤
                    return
                else {
                    stickCache.x = x
                    stickCache.y = y
                }
                //回调按钮函数(X轴对应的Y轴)
                val usageY = when (btnpara.hidUsage) {
                    HidUsage.GD_X -> HidUsage.GD_Y
                    HidUsage.GD_RX -> HidUsage.GD_RY
                    else -> btnpara.hidUsage
                }
                (activity as MainActivity).onValueAction(ReportInfo.Joystick, listOf(UsageValue(btnpara.hidUsage, x), UsageValue(usageY, y)))
            }
            ////计算摇杆位置
            val stickPosition = fun(size : Int, x : Float, y : Float): PointerPosition {
                // Maps a touch to a position in a square of half-width size/4 around the centre,
                // using width for both axes. Example: size 400 gives limit 100; touch (350,200)
                // gives dX1 150, dY1 0, clamped to rX 100, so x 1, y 0. The returned d is the
                // unclamped distance ratio, here 1.5.
                val distanceLimit = size/4f
                val dX0 = size/2
                val dX1 = x - dX0
                val dY1 = y - dX0
                // Angle in radians, measured with Y growing downwards, so straight up is -PI/2.
                val a = atan2(dY1.toDouble(), dX1.toDouble()) //Y轴向下为正
                var rX = dX1
                var rY = dY1
                var distance = hypot(rX.toDouble(), rY.toDouble())
                if (distance > distanceLimit) {
                    if (rX == 0f) {
                        if (rY > distanceLimit) rY = distanceLimit
                        if (rY < -distanceLimit) rY = -distanceLimit
                    } else if (rY == 0f) {
                        if (rX > distanceLimit) rX = distanceLimit
                        if (rX < -distanceLimit) rX = -distanceLimit
                    }else {
                        // Clamps along the touch direction to the square. Example: dX1 300, dY1
                        // 150, limit 100: tan(a) is 0.5, rX clamps to 100, rY becomes 50, and the
                        // loop ends with (1, 0.5). A corner direction reaches (1, 1).
                        while (rX < -distanceLimit || rX > distanceLimit || rY < -distanceLimit || rY > distanceLimit) {
                            if (rX > distanceLimit || rX < -distanceLimit)  //如果x轴超了，限定x再算y
                            {
                                if (rX > distanceLimit) rX = distanceLimit
                                if (rX < -distanceLimit) rX = -distanceLimit
                                rY = (tan(a) * rX).toFloat()
                            } else if (rY > distanceLimit || rY < -distanceLimit) {
                                if (rY > distanceLimit) rY = distanceLimit
                                if (rY < -distanceLimit) rY = -distanceLimit
                                rX = (rY / tan(a)).toFloat()
                            }
                        }
                    }
                }
                // x and y are clamped to -1..1, but d is not, since distance keeps its unclamped
                // value.
                return PointerPosition(rX/distanceLimit, rY/distanceLimit, (distance / distanceLimit).toFloat(), a)
            }
            ////移动摇杆
            val moveStickBall = fun(ppos : PointerPosition) {
                // Places the ball along angle a at d times a quarter of the container width,
                // capped at 80% of the free space beside the ball. Example: container 400, ball
                // 100: dX0 150, cap 120; d 1.5 gives 150, capped to 120.
                val swait = view.width
                val distanceLimit = ivContainer.width / 4f
                val dX0 = (ivContainer.width - swait) / 2f
                val dY0 = (ivContainer.height - swait) / 2f
                var distance = ppos.d * distanceLimit
                if (distance > dX0*0.8f )
                    distance = dX0*0.8f
                view.x = (dX0 + distance * cos(ppos.a)).toFloat()
                view.y = (dY0 + distance * sin(ppos.a)).toFloat()
            }
            ////处理摇杆触屏
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().cancel()
                    // Only a touch landing on the ball starts a drag; otherwise isActivated stays
                    // false and moves are ignored.
                    if (event.x > view.x && event.x < (view.x + swait) && event.y > view.y && event.y < (view.y + swait)) {
                        view.isActivated = true
                        // Offset of the finger from the ball centre, subtracted on each move so
                        // the ball does not jump under the finger.
                        btnpara.x = event.x - (view.x + swait/2f)
                        btnpara.y = event.y - (view.y + swait/2f)
                        if (btnpara.hidUsage == HidUsage.GD_X)
                            leftStickTime = event.eventTime
                        else
                            rightStickTime = event.eventTime
                        //回震一下
                        vibratorRun()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (view.isActivated) {
                        var doIt = false
                        if (btnpara.hidUsage == HidUsage.GD_X) {
                            // Moves are accepted at most once every samplingTime (20) milliseconds
                            // per stick.
                            if (leftStickTime == 0L || (event.eventTime - leftStickTime) > samplingTime) {
                                leftStickTime = event.eventTime
                                doIt = true
                            }
                        } else {
                            if (rightStickTime == 0L || (event.eventTime - rightStickTime) > samplingTime) {
                                rightStickTime = event.eventTime
                                doIt = true
                            }
                        }
                        if (doIt) {
                            // The grab offset shrinks by one pixel per accepted move until it
                            // reaches zero, and is zeroed on an axis as soon as the finger leaves
                            // the container on that axis.
                            if (event.x < 0 || event.x > ivContainer.width) {
                                btnpara.x = 0f
                            } else if (btnpara.x > 0f)
                                btnpara.x --
                            else if (btnpara.x < 0f)
                                btnpara.x ++
                            if (event.y < 0 || event.y > ivContainer.height) {
                                btnpara.y = 0f
                            } else if (btnpara.y > 0f)
                                btnpara.y --
                            else if (btnpara.y < 0f)
                                btnpara.y ++

                            val ab = stickPosition(ivContainer.width, event.x - btnpara.x, event.y - btnpara.y)
                            moveStickBall(ab)
                            //回调按钮函数
                            setStickValue((stickValueMax * ab.x).toInt(), (stickValueMax * ab.y).toInt())
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Clears the grab offset and the throttle so the next gesture starts fresh.
                    btnpara.x = 0f
                    btnpara.y = 0f
                    view.isActivated = false
                    if (btnpara.hidUsage == HidUsage.GD_X)
                        leftStickTime = 0L
                    else
                        rightStickTime = 0L
                    // Animates the ball back to the centre of the container over 150 ms while 0,0
                    // is reported at once.
                    view.animate().x((ivContainer.width - swait) / 2f).y((ivContainer.height - swait) / 2f).setDuration(150).start()
                    setStickValue(0, 0)
                }
                else -> return false
            }
            return true
        }
        //标准：POV
        override fun povOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean {
            // The direction pad container must hold four images with these ids.
            val ivContainer = btnpara.view as ViewGroup
            val ivUp = ivContainer.findViewById(R.id.ivPadUp) as ImageView
            val ivDown = ivContainer.findViewById(R.id.ivPadDown) as ImageView
            val ivLeft = ivContainer.findViewById(R.id.ivPadLeft) as ImageView
            val ivRight = ivContainer.findViewById(R.id.ivPadRight) as ImageView
            // Looked up once per event; the local functions below create the cache entry if it is
            // missing.
            var gamepov : GamepadComponent? = null
            for(it in cacheList) {
                if (it.usage == btnpara.hidUsage) {
                    gamepov = it; break
                }
            }

            // Eight-way mode: values above 8 are ignored, repeats are dropped, and the value is
            // sent as the hat switch, with a vibration only for a real direction.
            val setPovValue = fun(v : Int){
                //保存至cache
                if (gamepov == null) {
                    gamepov = GamepadComponent(btnpara.hidUsage, v = v)
                    cacheList.add(gamepov as GamepadComponent)
                } else if (gamepov!!.v == v || v > 8) //重复为过滤重复坐标
                    return
                else
                    gamepov!!.v = v

                //回调按钮函数
                (activity as MainActivity).onValueAction(ReportInfo.Joystick, HidUsage.GD_HatSwitch, v)

                //回震一下
                if (v != 0) {
                    vibratorRun()
                }
            }
            // Four-way mode: clears all four buttons first, then presses one: 1 up is button 1, 2
            // right button 2, 3 down button 3, 4 left button 4. Values above 4 are ignored.
            val setPovButtons = fun(v:Int){
                //保存至cache
                if (gamepov == null) {
                    gamepov = GamepadComponent(btnpara.hidUsage, v = v)
                    cacheList.add(gamepov!!)
                }else if (gamepov!!.v == v || v > 4) //重复为过滤重复坐标
                    return
                else
                    gamepov!!.v = v

                //回调按钮函数(先清除原键值)
                (activity as MainActivity).onValueAction(ReportInfo.Joystick, listOf(
                        UsageValue(HidUsage.BT_Bt1_Primary,0),
                        UsageValue(HidUsage.BT_Bt2_Secondary,0),
                        UsageValue(HidUsage.BT_Bt3_Tertiary,0),
                        UsageValue(HidUsage.BT_Bt4,0) ))
                //回调按钮函数
                when(v) {
                    1 ->
                        (activity as MainActivity).onValueAction(ReportInfo.Joystick, HidUsage.BT_Bt1_Primary, 1)
                    2 ->
                        (activity as MainActivity).onValueAction(ReportInfo.Joystick, HidUsage.BT_Bt2_Secondary, 1)
                    3 ->
                        (activity as MainActivity).onValueAction(ReportInfo.Joystick, HidUsage.BT_Bt3_Tertiary, 1)
                    4 ->
                        (activity as MainActivity).onValueAction(ReportInfo.Joystick, HidUsage.BT_Bt4, 1)
                }

                //回震一下
                if (v != 0) {
                    vibratorRun()
                }
            }
            val povPosition = fun(size : Int, x:Float, y:Float) : PointerPosition {

                // Unlike the stick, the unit here is half the width, so d 1 means the edge of the
                // pad; nothing is clamped.
                val distanceLimit = size/2f
                val dX0 = size/2
                val dX1 = x - dX0
                val dY1 = y - dX0
                val a = atan2(dY1.toDouble(), dX1.toDouble()) //Y轴向下为正
                val d = hypot(dX1.toDouble(), dY1.toDouble())
                return PointerPosition(dX1/distanceLimit, dY1/distanceLimit, (d / distanceLimit).toFloat(), a)
            }

            if (btnpara.hidUsage == HidUsage.GD_HatSwitch){
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        //轴象限
                        var angleIndex = 0 //0=none, 1=up, 2=u-r, 3=right, 4=d-r, 5=down, 6=d-l, 7=left, 8=left-up
                        val ab = povPosition(ivContainer.width, event.x, event.y)
                        // Dead zone: touches within 20% of the centre, or beyond 150%, give
                        // direction 0.
                        if (ab.d > 0.2 && ab.d < 1.5) {
                            // Degrees with Y growing downwards, so up is -90, right 0, down 90 and
                            // left ±180.
                            val angle = (ab.a / Math.PI * 180)
                            // The four main sectors are 50 degrees wide and the diagonals 40;
                            // boundaries such as -25 or 155 belong to the diagonal.
                            if (angle > -115 && angle < -65)
                                angleIndex = 1
                            else if (angle >= -65 && angle <= -25)
                                angleIndex = 2
                            else if (angle > -25 && angle < 25)
                                angleIndex = 3
                            else if (angle >= 25 && angle <= 65)
                                angleIndex = 4
                            else if (angle > 65 && angle < 115)
                                angleIndex = 5
                            else if (angle >= 115 && angle <= 155)
                                angleIndex = 6
                            else if (angle > 155 || angle < -155)
                                angleIndex = 7
                            else if (angle >= -155 && angle <= -115)
                                angleIndex = 8
                        }
                        // A diagonal lights both of its neighbouring arrows, e.g. 2 presses up and
                        // right.
                        ivUp.isPressed = if (angleIndex == 8 || angleIndex == 1 || angleIndex == 2) true else false
                        ivRight.isPressed = if (angleIndex == 2 || angleIndex == 3 || angleIndex == 4) true else false
                        ivDown.isPressed = if (angleIndex == 4 || angleIndex == 5 || angleIndex == 6) true else false
                        ivLeft.isPressed = if (angleIndex == 6 || angleIndex == 7 || angleIndex == 8 ) true else false

                        setPovValue(angleIndex)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        ivUp.isPressed =  false
                        ivRight.isPressed = false
                        ivDown.isPressed = false
                        ivLeft.isPressed = false

                        // Release sends 0, which setPovValue reports without a vibration.
                        setPovValue(0)
                    }
                    else -> return false
                }
            }else{
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        //轴象限
                        var angleIndex = 0 //0=none, 1=up, 2=right, 3=down, 4=left
                        val ab = povPosition(ivContainer.width, event.x, event.y)
                        if (ab.d > 0.2 && ab.d < 1.5) {
                            val angle = (ab.a / Math.PI * 180)
                            // Four 90-degree sectors; an angle of exactly ±45 or ±135 matches none
                            // of them and leaves 0.
                            if (angle > -135 && angle < -45)
                                angleIndex = 1
                            else if (angle > -45 && angle < 45)
                                angleIndex = 2
                            else if (angle > 45 && angle < 135)
                                angleIndex = 3
                            else if (angle > 135 || angle < -135)
                                angleIndex = 4
                        }
                        ivUp.isPressed = if (angleIndex == 1) true else false
                        ivRight.isPressed = if (angleIndex == 2) true else false
                        ivDown.isPressed = if (angleIndex == 3) true else false
                        ivLeft.isPressed = if (angleIndex == 4) true else false
                        setPovButtons(angleIndex)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        ivUp.isPressed = false
                        ivRight.isPressed = false
                        ivDown.isPressed = false
                        ivLeft.isPressed = false
                        setPovButtons(0)
                    }
                    else -> return false
                }
            }
            return true
        }
        //标准：滑块
        override fun sliderOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean {
            val ivContainer = btnpara.view as ViewGroup
            // The slider container must hold an ivSwitch image, whose y is moved along the track.
            val ivSilder = ivContainer.findViewById(R.id.ivSwitch) as ImageView
            var sliderCache : GamepadComponent? = null

            for(it in cacheList) {
                if (it.usage == btnpara.hidUsage) {
                    sliderCache = it; break
                }
            }

            ////设置滑块值
            val setSliderValue = fun(v: Int) {
                //保存至cache
                if (sliderCache == null) {
                    sliderCache = GamepadComponent(btnpara.hidUsage, v = v)
                    cacheList.add(sliderCache as GamepadComponent)
                } else if (sliderCache!!.v == v) //重复过滤
                    return
                else
                    sliderCache!!.v = v
                //回调按钮函数
                (activity as MainActivity).onValueAction(ReportInfo.Joystick, btnpara.hidUsage, v)
            }
            ////处理触屏事件
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Track length is the container height minus the thumb height; the finger is
                    // treated as the thumb centre. Example: container 300, thumb 60 gives 240; y
                    // 150 gives (150 - 30) / 240 = 0.5, thumb y 120, value 63.
                    val distanceLimit = ivContainer.height - ivSilder.height
                    var percentage = if (event.y > ivSilder.height / 2 + distanceLimit) 1f else if (event.y < ivSilder.height / 2) 0f else (event.y - ivSilder.height / 2) / distanceLimit
                    ivSilder.y = distanceLimit * percentage
                    setSliderValue((silderValueMax * percentage).toInt())

                    // Starts the throttle window so the first move within 20 ms is skipped.
                    silderTime = event.eventTime
                    //回震一下
                    vibratorRun()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // One timestamp for every slider on both pads, since they all share this
                    // callback.
                    if (silderTime == 0L || (event.eventTime - silderTime) > samplingTime) {
                        val distanceLimit = ivContainer.height - ivSilder.height
                        var percentage = if (event.y > ivSilder.height / 2 + distanceLimit) 1f else if (event.y < ivSilder.height / 2) 0f else (event.y - ivSilder.height / 2) / distanceLimit
                        ivSilder.y = distanceLimit * percentage
                        setSliderValue((silderValueMax * percentage).toInt())
                        silderTime = event.eventTime
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The thumb springs back to the top of the track, matching the 0 value sent.
                    ivSilder.animate().x(0f).y(0f).setDuration(150).start()
                    silderTime = 0L
                    setSliderValue(0)
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset only when the fragment is created; the chosen layout otherwise survives stop and
        // start.
        useGamePad = 0
    }
    /**
     * Short tap on touch: 10 ms at amplitude 64 on API 26 and above, 20 ms on older versions;
     * nothing happens on devices without a vibrator.
     */
    internal fun vibratorRun(){
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                val vibrationEffect = VibrationEffect.createOneShot(10, 64)
                vibrator.vibrate(vibrationEffect)
            } else {
                vibrator.vibrate(20)
            }
        }
    }

    private fun showFrame() {
        // Any value other than 0 or 1 leaves the visibility unchanged.
        when (useGamePad) {
            0 -> {
                layoutXbox1.visibility = View.VISIBLE
                layoutDs1.visibility = View.GONE
            }
            1 -> {
                layoutXbox1.visibility = View.GONE
                layoutDs1.visibility = View.VISIBLE
            }
        }
    }
    override fun onResume() {
        super.onResume()
        (activity?.findViewById(R.id.ivSetting) as ImageView).visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        //注销广播
        activity?.unregisterReceiver(broadcastReceiver)
    }

    companion object {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): GamepadFragment {
            return GamepadFragment().apply {
                arguments = Bundle().apply {
                    // Stores the section number in the fragment arguments, so it is kept when the
                    // system recreates the fragment.
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

}
