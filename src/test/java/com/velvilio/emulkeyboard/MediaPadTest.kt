/*
 * Drives the media pad inside the running app and checks the byte reports written to the CH1
 * characteristic. The pad fragment is swapped into the main container, then its buttons are
 * clicked and its rocker halves and arrow pad are touched. After each step, writes waits until the
 * running total of reports reaches a count and returns them all, so indexes count from the first
 * report after startConnected cleared the writes.
 */
package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.touch
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.ui.keyboard.MediaPadFragment
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media pad has no page in the current screens; here it stands in the main container. */
@RunWith(RobolectricTestRunner::class)
class MediaPadTest {
    private val dongle = DongleStandIn()

    @Test
    fun mediaButtonsRockersAndArrowsSendTheirReports() {
        val main = Pads.startConnected(dongle)
        main.supportFragmentManager.beginTransaction().replace(R.id.container, MediaPadFragment()).commitNow()
        val pad = Pads.fragmentView(main, MediaPadFragment::class.java)
        val buttons = pad.findViewById<ViewGroup>(R.id.layoutMediaCtl)
        // Each click gives a press report and then an all-zero release, so two clicks make four
        // reports: r[0] and r[2] are presses and r[1] is a release.
        buttons.getChildAt(3).performClick()
        buttons.getChildAt(8).performClick()
        var r = writes(dongle, GattInfo.CLIENT_CHARACTERISTIC_CH1, 4)
        assertArrayEquals(bytes(2, 0xCD, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(bytes(2, 0, 0, 0, 0, 0, 0), r[1])
        assertArrayEquals(bytes(2, 0x30, 0, 0, 0, 0, 0), r[2])
        val up = pad.findViewById<View>(R.id.ivVolume).findViewById<View>(R.id.ivBtnUp)
        touch(up, MotionEvent.ACTION_DOWN)
        touch(up, MotionEvent.ACTION_UP)
        val channelDown = pad.findViewById<View>(R.id.ivChannel).findViewById<View>(R.id.ivBtnDown)
        touch(channelDown, MotionEvent.ACTION_DOWN)
        touch(channelDown, MotionEvent.ACTION_UP)
        // Reports 4 to 7 are the press and release pairs of the two rockers, and only the presses
        // are checked.
        r = writes(dongle, GattInfo.CLIENT_CHARACTERISTIC_CH1, 8)
        assertArrayEquals(bytes(2, 0xE9, 0, 0, 0, 0, 0), r[4])
        assertArrayEquals(bytes(2, 0x9D, 0, 0, 0, 0, 0), r[6])
        val arrows = pad.findViewById<View>(R.id.layoutMediaArrow)
        // A touch at 90% of the width and half the height lands on the right part of the arrow
        // pad, and its report starts with 1 rather than 2.
        touch(arrows, MotionEvent.ACTION_DOWN, arrows.width * 0.9f, arrows.height / 2f)
        touch(arrows, MotionEvent.ACTION_UP, arrows.width * 0.9f, arrows.height / 2f)
        r = writes(dongle, GattInfo.CLIENT_CHARACTERISTIC_CH1, 10)
        assertArrayEquals(bytes(1, 0, 0, 0x4F, 0, 0, 0, 0, 0), r[8])
    }
}
