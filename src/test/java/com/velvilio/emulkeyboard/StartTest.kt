package com.velvilio.emulkeyboard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.keyinfo.LayoutInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.ui.LandscapeFragment
import com.velvilio.emulkeyboard.ui.TwinFragment
import com.velvilio.emulkeyboard.utils.Prefiles
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val dongle = DongleStandIn()

    /**
     * Sends one touch event of the given action to the middle of the view, with equal down and
     * event times; a tap needs an ACTION_DOWN call and then an ACTION_UP call.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
    }

    /** First start: the scan offers the dongle, the user picks it, the app connects. */
    @Test
    fun launcherShowsPortraitScreenAndConnectsToPickedDongle() {
        // No address is stored here, so the app starts with a scan, and the 8000 ms wait covers
        // the scan until its list dialog appears.
        val main = AppHost.start(dongle).get()
        assertTrue(AppHost.waitUntil(8000) { AppHost.pickFirstScannedDongle() })
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice != null })
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is TwinFragment)
        // The portrait screen holds two sub-windows.
        assertEquals(2, Pads.subWindows(main).size)
        // Connecting to the picked dongle stores its address under STICK_ADDRESS.
        assertEquals(dongle.address, Prefiles.getString("STICK_ADDRESS"))
    }

    /** A stored dongle is connected at start, and a key on the first sub-window reaches it. */
    @Test
    fun keyOnFirstSubWindowReachesDongle() {
        // With an address stored before start, the app connects without offering a scan list.
        Prefiles.putString("STICK_ADDRESS", dongle.address)
        val main = AppHost.start(dongle).get()
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice != null })
        // The key's row and column are looked up in the primary layout data, so the test follows
        // that data rather than a fixed position.
        val rows = LayoutInfo.load(PadType.PRIMARY)!!
        val row = rows.indexOfFirst { r -> r.any { it.usage == Usage.KB_Q } }
        val col = rows[row].indexOfFirst { it.usage == Usage.KB_Q }
        val pad = Pads.subWindows(main)
            .first().view!!.findViewById<ViewGroup>(R.id.vpSub)
        lateinit var key: View
        // The pager builds its rows after layout, so this polls until the row exists and has more
        // than col children; the also block captures the key as a side effect.
        assertTrue(AppHost.waitUntil {
            val rowView = pad.findViewById<ViewGroup?>(resources(row))
            rowView != null && rowView.childCount > col && rowView.getChildAt(col).also { key = it } != null
        })
        // Clears the writes made while connecting, so only the key's reports are counted.
        dongle.clearWrites()
        touch(key, MotionEvent.ACTION_DOWN)
        touch(key, MotionEvent.ACTION_UP)
        assertTrue(AppHost.waitUntil { dongle.writesTo(GattInfo.CLIENT_CHARACTERISTIC_CH1).size >= 2 })
        val writes = dongle.writesTo(GattInfo.CLIENT_CHARACTERISTIC_CH1)
        // The press sends a report with 0x14 in its fourth byte, and the release sends the same
        // first byte with every other byte zero.
        assertArrayEquals(byteArrayOf(1, 0, 0, 0x14, 0, 0, 0, 0, 0), writes[0])
        assertArrayEquals(byteArrayOf(1, 0, 0, 0, 0, 0, 0, 0, 0), writes[1])
    }

    /** A scan the user cancels leaves the status tappable; a tap scans again. A dropped link comes back. */
    @Test
    fun statusTapScansAgainAndADroppedLinkReconnects() {
        // With no stored address, the first dialog to appear is taken as the scan offer.
        val main = AppHost.start(dongle).get()
        lateinit var offered: android.app.Dialog
        assertTrue(AppHost.waitUntil(8000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.also { offered = it } != null })
        offered.cancel()
        // The condition never holds, so this only lets about 300 ms of looper time pass after the
        // cancel.
        AppHost.waitUntil(300) { false }
        // The status view is found by type among the toolbar's direct children; first throws if
        // none is there.
        val status = main.findViewById<View>(R.id.tbMain).let { bar ->
            (bar as ViewGroup).let { (0 until it.childCount).map(it::getChildAt) }.first { it is com.velvilio.emulkeyboard.ble.BleStatusView }
        }
        status.performClick()
        assertTrue(AppHost.waitUntil(8000) { AppHost.pickFirstScannedDongle() })
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice != null })
        // Drops the link from the dongle's side, after which the app must clear emulDevice and
        // then connect again with no user action.
        dongle.drop()
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice == null })
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice != null && dongle.connected })
    }

    /** The toolbar switches to the landscape screen, leaving no sub-window behind, and back. */
    @Test
    fun toolbarSwitchesScreens() {
        val controller = AppHost.start(dongle)
        val main = controller.get()
        // The same menu item toggles between the portrait and landscape screens.
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        // This result is not asserted; the sub-window count below is checked once the wait ends or
        // times out.
        AppHost.waitUntil { main.supportFragmentManager.findFragmentById(R.id.container) is LandscapeFragment }
        assertEquals(0, Pads.subWindows(main).size)
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        assertTrue(AppHost.waitUntil { Pads.subWindows(main).size == 2 })
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is TwinFragment)
    }

    /**
     * Maps a row index from the layout data to one of six row view ids; an index above 5 throws
     * IndexOutOfBoundsException.
     */
    private fun resources(row: Int) = listOf(R.id.layoutRow0, R.id.layoutRow1, R.id.layoutRow2,
        R.id.layoutRow3, R.id.layoutRow4, R.id.layoutRow5)[row]
}
