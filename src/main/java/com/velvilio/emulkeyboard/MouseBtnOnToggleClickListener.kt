/*
 * Toggles a HID usage on each click of a view whose tag holds a NewUsage, showing the state in the
 * view's activated flag and sending the changed report through the activity.
 */
package com.velvilio.emulkeyboard

import android.content.Intent
import android.view.View

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.utils.Vibrater

class MouseBtnOnToggleClickListener(val activity: MainActivity): View.OnClickListener {
    /**
     * Usages in this list are released without the broadcast that clears held keys.
     */
    private val mouseHoldBtnList = listOf(NewUsage.MOUSE_LeftShift, NewUsage.MOUSE_LeftCtrl, NewUsage.MOUSE_LeftGui, NewUsage.MOUSE_LeftAlt, NewUsage.MOUSE_LeftAndroid, NewUsage.MOUSE_LeftMacShift, NewUsage.MOUSE_LeftControl, NewUsage.MOUSE_LeftOption, NewUsage.MOUSE_LeftCommand, NewUsage.DG_Tip_Switch)
    override fun onClick(view: View) {
        val usage = view.tag as NewUsage
        // A true result means the usage was already set, so this click turns it off. A false or
        // null result falls to the else branch and sets it.
        if (HidReport.removeData(usage.type, usage.usage) == true) {
            view.isActivated = false
            activity.sendReport(usage.type)
            if (!mouseHoldBtnList.contains(usage)) {
                val intent = Intent("velvilio.ui.key_set_hold")
                intent.putExtra("velvilio.ble.config_status_para", false)
                activity.sendBroadcast(intent)
            }
        }
        else {
            view.isActivated = true
            HidReport.setData(usage.type, usage.usage)
            activity.sendReport(usage.type)
            Vibrater.run(Vibrater.VibType.Mousepad)
        }
    }
}
