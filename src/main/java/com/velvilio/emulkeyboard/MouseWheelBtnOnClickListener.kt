/*
 * Handles taps on the mouse page buttons. The view's tag selects the direction, and each tap sends
 * three wheel reports of 15 in that direction, with the activity's delay between them, then
 * vibrates once.
 */
package com.velvilio.emulkeyboard

import android.view.View
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.utils.Vibrater

class MouseWheelBtnOnClickListener(val activity: MainActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The `as` cast throws ClassCastException when the tag is not a NewUsage.
        val usage = v.tag as NewUsage
        val delta: Int =
            if (usage == NewUsage.MOUSE_PageDown) -15 else if (usage == NewUsage.MOUSE_PageUp) 15 else 0
        if (delta != 0) {
            for (i in 0..2) {
                HidReport.setData(usage.type, usage.usage, delta)
                activity.sendReport(usage.type)
                activity.sendDelay()
            }
            Vibrater.run(Vibrater.VibType.Mousepad)
        }
    }
}
