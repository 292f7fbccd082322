/*
 * Drives a slider view with a separate knob view, btnSwitch. Dragging moves the knob and sends
 * wheel steps for MOUSE_GD_Z, or an analog trigger value for other usages, through HidReport and
 * MainActivity.sendReport. Press records the start y and a time tag. Throttled moves turn the drag
 * into knob position and value. Release returns the knob, or sends a click for a quick tap.
 * Gesture state lives in the fields and is reset on each press.
 */
package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator

class GameSliderOnTouchListener(val activity: MainActivity, val usage: Usage, private val btnSwitch: View) : View.OnTouchListener {
    /**
     * Only v is used: the last value sent with isUpdate set. It is kept across gestures so that an
     * identical value is dropped.
     */
    private var lastValue = CacheData()
    private var sliderStart :Float = 0.0f
    /**
     * Wheel steps already reported in this drag, from -15 to 15.
     */
    private var sliderOffset :Int =0
    /**
     * Stays false until the finger's y differs from the press y; on release it decides between
     * drag and tap.
     */
    private var sliderMoved :Boolean =false

    /**
     * With isUpdate set, a value equal to the last one is not sent; without it, as for wheel
     * deltas, every call sends.
     */
    private fun sendActionSlider(cntPixel :Int ,isUpdate: Boolean){
        val value :Int
        if(isUpdate){
            if(lastValue.v!=cntPixel){ lastValue.v=cntPixel }else{ return /*reject data*/ }
        }
        value = cntPixel
        HidReport.setData(usage,value)
        activity.sendReport(usage.reportType)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                sliderMoved =false
                btnSwitch.animate().cancel()            //cancel前面的動畫
                btnSwitch.isPressed = true
                sliderStart=event.y
                sliderOffset=0
                // This tag is both the throttle reference and the tap timer. The move branch
                // rewrites it on each sampled move, so release measures from the last sampled
                // move, or from the press if there was none.
                view.setTag(R.id.tag_view_touchdown_time, event.eventTime)

                // Triggers start at 1 on press.
                if(usage!= Usage.MOUSE_GD_Z){sendActionSlider(1,true)}
                ThisVibrator.run(ThisVibrator.VibType.Gamepad)
            }
            MotionEvent.ACTION_MOVE ->{
                val lastTime :Long = view.getTag(R.id.tag_view_touchdown_time) as Long
                if(event.eventTime-lastTime>Constants.SAMPLING_CONN_INTERVAL){
                    view.setTag(R.id.tag_view_touchdown_time, event.eventTime)
                    var diffy = 0.0f
                    // The wheel knob rests in the middle and travels half the free height either
                    // way; the trigger knob travels the whole free height from the top.
                    val maxHight = if(usage== Usage.MOUSE_GD_Z){ (view.height - btnSwitch.height) / 2.0f }else{ (view.height - btnSwitch.height).toFloat() }
                    if(!sliderMoved){ if(sliderStart==event.y){return true/*下方process為移動模式，滑動後才做事*/} }
                    sliderMoved =true
                    if(usage== Usage.MOUSE_GD_Z){
                        val last :Int =sliderOffset
                        diffy = event.y-sliderStart
                        if(diffy > maxHight){           //超出邊界後再返回行為校正
                            // Past an edge the start point is moved, so the knob stays pinned and
                            // responds as soon as the finger turns back.
                            sliderStart = if(sliderStart<maxHight+btnSwitch.height/2){ event.y-maxHight } else{ maxHight+btnSwitch.height/2 }
                            diffy = maxHight
                        }else if(diffy < -maxHight){ /*超出上邊界*/
                            sliderStart = if(sliderStart>maxHight+btnSwitch.height/2){ event.y+maxHight } else{ maxHight+btnSwitch.height/2 }
                            diffy = -maxHight
                        }
                        btnSwitch.y = maxHight+diffy
                        // Example: maxHight 100 and diffy 50 give 15·0.5 = 7; moving from 0 to 7
                        // sends -7, so dragging down scrolls negative.
                        val dat :Int =(Constants.MaxValue_Wheel*(diffy/maxHight)).toInt()

                        if(last!=dat){ sendActionSlider(-(dat-last),false) }
                        sliderOffset = dat
                    }else{
                        diffy = event.y-sliderStart
                        if(diffy > maxHight){ /*超出下邊界*/
                            sliderStart = if(sliderStart<btnSwitch.height/2){ event.y-maxHight } else{ (btnSwitch.height/2).toFloat() }
                            diffy = maxHight
                        }else if(diffy < 0){ /*超出上邊界*/
                            sliderStart = if(sliderStart>btnSwitch.height/2){ event.y } else{ (btnSwitch.height/2).toFloat() }
                            diffy = 0f
                        }
                        btnSwitch.y = diffy
                        // Quadratic: half travel gives 32767·0.25 = 8191.
                        sendActionSlider( (Constants.MaxValue_Slider*(btnSwitch.y/maxHight)*(btnSwitch.y/maxHight)).toInt(),true)      //二次曲線
                    }
                }
                return true/*消化完全部*/
            }
            MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP ->{
                val lastTime :Long = view.getTag(R.id.tag_view_touchdown_time) as Long //ACTION_DOWN as long
                val maxHight = if(usage== Usage.MOUSE_GD_Z){ (view.height - btnSwitch.height) / 2.0f }else{ 0.0f }
                // A drag, or a hold of 300 ms or more, returns the knob over 150 ms and sets a
                // trigger to -32767.
                if(sliderMoved || (event.eventTime-lastTime >= Constants.TOUCH_CLICK_INTERVAL)){
                    if(sliderMoved){ btnSwitch.animate().x(0.0f).y(maxHight).setDuration(150).start() }
                    if(usage!= Usage.MOUSE_GD_Z){ sendActionSlider(-Constants.MaxValue_Slider,true) }
                }else{
                    // A quick tap on the wheel clicks MOUSE_Bt3, with sendDelay between press and
                    // release. On Z or Rz it sends 0, which differs from the 1 sent on press, so
                    // it is not dropped.
                    if(usage== Usage.MOUSE_GD_Z){
                        HidReport.setData(Usage.MOUSE_Bt3)
                        activity.sendReport(Usage.MOUSE_Bt3.reportType)
                        activity.sendDelay()
                        if(HidReport.removeData(Usage.MOUSE_Bt3) == true){ activity.sendReport(Usage.MOUSE_Bt3.reportType) }
                    }else if( usage== Usage.GAME_GD_Z || usage== Usage.GAME_GD_Rz ){
                        sendActionSlider(0,true)
                    }
                }
                btnSwitch.isPressed = false
            }
            else -> return false
        }
        return true
    }
}
