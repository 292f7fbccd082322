/*
 * Turns press and release of a gamepad button view into HID report changes. The view's tag must
 * hold the Usage. Press vibrates and sets the usage in HidReport, release clears it, and each
 * change is followed by MainActivity.sendReport for that report type. Z and Rz act as analog
 * triggers: full positive on press, full negative on release.
 */
package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.utils.ThisVibrator

class GameButtonOnTouchListener(val activity: MainActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        val usage = view.tag as Usage

        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                ThisVibrator.run(ThisVibrator.VibType.Gamepad)
                if(usage== Usage.GAME_GD_Z || usage== Usage.GAME_GD_Rz){
                    HidReport.setData(usage, Constants.MaxValue_Slider)
                }else{
                    HidReport.setData(usage)
                }
                activity.sendReport(usage.reportType)
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                view.isPressed = false
                if(usage== Usage.GAME_GD_Z || usage== Usage.GAME_GD_Rz){
                    HidReport.setData(usage, -Constants.MaxValue_Slider)
                    activity.sendReport(usage.reportType)
                }else{
                    // Other buttons resend only when removeData returns true.
                    if(HidReport.removeData(usage) == true){ activity.sendReport(usage.reportType)}
                }
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true
    }

}
