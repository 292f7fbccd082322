package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.utils.Vibrater

/**
 * A plain key: the NewUsage in the view's tag is pressed while the finger is down and released when
 * it lifts, each sent at once.
 */
class NormalButtonOnTouchListener(val activity: MainActivity) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val usage = view.tag as NewUsage
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                Vibrater.run(Vibrater.VibType.Keyboard)
                HidReport.setData(usage.type, usage.usage)
                activity.sendReport(usage.type)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                if (HidReport.removeData(usage.type, usage.usage) == true)
                    activity.sendReport(usage.type)
            }
            else -> return false
        }
        return true
    }
}
