/*
 * Sends a HID usage while a view is touched and releases it when the touch ends or is cancelled.
 * The usage comes from the view's NewUsage tag, and the report is sent through the activity on
 * each change.
 */
package com.velvilio.emulkeyboard

import android.content.Intent
import android.view.MotionEvent
import android.view.View

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.utils.Vibrater

class MouseBtnOnTouchListener(val activity: MainActivity): View.OnTouchListener {
    /**
     * Only these three buttons clear the other held keys and mouse button holds when released.
     */
    private val mouseBtnList = listOf(NewUsage.MOUSE_BT_Left, NewUsage.MOUSE_BT_Right, NewUsage.MOUSE_BT_Center)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val usage = view.tag as NewUsage
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                Vibrater.run(Vibrater.VibType.Mousepad)
                HidReport.setData(usage.type, usage.usage)
                activity.sendReport(usage.type)
            }
            // Cancel is handled like up, so a gesture taken over by a parent still releases the
            // usage.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                // The report is sent only if the usage was still set, which avoids a duplicate
                // release report.
                if (HidReport.removeData(usage.type, usage.usage) == true)
                    activity.sendReport(usage.type)
                if (mouseBtnList.contains(usage)) {
                    val intent = Intent("velvilio.ui.key_set_hold")
                    intent.putExtra("velvilio.ble.config_status_para", false)
                    activity.sendBroadcast(intent)
                    val intent2 = Intent("velvilio.ui.mousebtn_reset_hold")
                    activity.sendBroadcast(intent2)
                }
            }
            else -> return false
        }
        return true
    }
}
