/*
 * Drives the landscape screen of a connected MainActivity, where views are found through their
 * fragments and then tapped at their screen positions. One test opens the keypad, the expansion
 * pad and the mouse beside the keyboard and beside a gamepad. assertSidePadInRow checks that the
 * side pager fits inside the row, and then each pad's tap is read back from CH1, CH3 or CH4. The
 * other test walks the Xbox, DualShock and generic gamepad looks, checking through
 * assertAllOnScreen that every visible view lies on the screen and that one button per look
 * reaches CH2.
 */
package com.velvilio.emulkeyboard

import android.view.View
import android.view.ViewGroup
import com.velvilio.emulkeyboard.Pads.assertOnScreen
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.key
import com.velvilio.emulkeyboard.Pads.onScreen
import com.velvilio.emulkeyboard.Pads.tapOnScreen
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.ui.LsCommonFragment
import com.velvilio.emulkeyboard.ui.gamepad.LsGamepad
import com.velvilio.emulkeyboard.ui.gamepad.LsXboxPs
import com.velvilio.emulkeyboard.ui.mouse.MousePointerFragment
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The landscape screen on a phone that turns as the app asks; keys are touched where they show. */
@RunWith(RobolectricTestRunner::class)
class LandscapeTest {
    private val dongle = DongleStandIn()
    private val ch1 = GattInfo.CLIENT_CHARACTERISTIC_CH1
    private val ch2 = GattInfo.CLIENT_CHARACTERISTIC_CH2
    private val ch3 = GattInfo.CLIENT_CHARACTERISTIC_CH3
    private val ch4 = GattInfo.CLIENT_CHARACTERISTIC_CH4

    private fun landscape(main: MainActivity): View {
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        // Waiting for the keyboard fragment means the row is built before it is looked up.
        Pads.fragmentView(main, LsCommonFragment::class.java, PadType.KEYBOARD)
        return main.findViewById(R.id.layoutLsPad)
    }

    private fun button(main: MainActivity, id: Int) = tapOnScreen(main, main.findViewById(id))

    /** The side pad lies whole in the row. */
    private fun assertSidePadInRow(main: MainActivity, row: View) {
        assertTrue(AppHost.waitUntil(2000) {
            // onScreen gives screen rectangles. Only the left and right edges are compared, and a
            // positive width rules out a pager that is not yet laid out.
            val pad = onScreen(main.findViewById(R.id.vpSecondary))
            val r = onScreen(row)
            pad.width() > 0 && pad.left >= r.left && pad.right <= r.right
        })
    }

    private fun mouseLeftClicks(main: MainActivity, count: Int) {
        val page = Pads.fragmentView(main, MousePointerFragment::class.java)
        tapOnScreen(main, page.findViewById(R.id.ivMouseLeft))
        // Writes count from the test's first CH3 write, so this tap's press and release are the
        // last two. Each call adds two writes, which is why the counts run 2, 4 and 6.
        val r = writes(dongle, ch3, count)
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0), r[count - 2])
        assertArrayEquals(bytes(0, 0, 0, 0, 0, 0), r[count - 1])
    }

    /** On a dongle of version 2, whose keyboard and mouse reports carry no report id. */
    @Test
    fun sidePadsLieWithinTheRowAndTheirKeysSend() {
        dongle.version = 2
        val main = Pads.startConnected(dongle)
        val row = landscape(main)
        tapOnScreen(main, key(Pads.fragmentView(main, LsCommonFragment::class.java, PadType.KEYBOARD), PadType.KEYBOARD, Usage.KB_A))
        // With no report id, A's usage 0x04 sits at byte 2.
        assertArrayEquals(bytes(0, 0, 0x04, 0, 0, 0, 0, 0), writes(dongle, ch1, 2)[0])
        // The keyboard button opens the keypad beside the keyboard.
        button(main, R.id.ibKeyboard)
        assertSidePadInRow(main, row)
        val keypad = Pads.fragmentView(main, LsCommonFragment::class.java, PadType.KEYPAD)
        tapOnScreen(main, key(keypad, PadType.KEYPAD, Usage.KP_Division))
        val w = writes(dongle, ch1, 4)
        // w[0] and w[1] were A's press and release, so the keypad's 0x54 is in w[2].
        assertArrayEquals(bytes(0, 0, 0x54, 0, 0, 0, 0, 0), w[2])
        assertArrayEquals(bytes(0, 0, 0, 0, 0, 0, 0, 0), w[3])
        // The expansion pad.
        button(main, R.id.ibExpand)
        assertSidePadInRow(main, row)
        val exp = Pads.fragmentView(main, LsCommonFragment::class.java, PadType.EXP)
        tapOnScreen(main, key(exp, PadType.EXP, Usage.CS_Mute, Pads.lsExpRows))
        assertArrayEquals(bytes(66, 0xE2, 0, 0), writes(dongle, ch4, 2)[0])
        // The mouse beside the keyboard, then beside a gamepad.
        button(main, R.id.ibMouse)
        assertSidePadInRow(main, row)
        mouseLeftClicks(main, 2)
        button(main, R.id.ibGamepad)
        button(main, R.id.ibMouse)
        assertSidePadInRow(main, row)
        mouseLeftClicks(main, 4)
        // Not slidable: the keyboard and the mouse share the row.
        GlobalSetting.slidable = false
        // With slidable off, the keyboard and then the mouse are opened again to share the row.
        button(main, R.id.ibKeyboard)
        button(main, R.id.ibMouse)
        assertSidePadInRow(main, row)
        val page = Pads.fragmentView(main, MousePointerFragment::class.java)
        // All three mouse buttons must be on screen, not only the one that is tapped.
        for (id in listOf(R.id.ivMouseLeft, R.id.ivMouseCenter, R.id.ivMouseRight)) assertOnScreen(main, page.findViewById(id))
        mouseLeftClicks(main, 6)
    }

    /** Every visible view of a look lies on the screen. */
    private fun assertAllOnScreen(main: MainActivity, look: View) {
        // INVISIBLE and GONE views are skipped along with all their children.
        if (look.visibility != View.VISIBLE) return
        assertOnScreen(main, look)
        if (look is ViewGroup) for (i in 0 until look.childCount) assertAllOnScreen(main, look.getChildAt(i))
    }

    @Test
    fun everyControlOfTheGamepadLooksLiesOnTheScreen() {
        val main = Pads.startConnected(dongle)
        landscape(main)
        button(main, R.id.ibGamepad)
        val xbox = Pads.fragmentView(main, LsXboxPs::class.java).findViewById<View>(R.id.LayoutXbox1)
        // The condition never holds, so 500 ms pass for layout before any position is checked.
        AppHost.waitUntil(500) { false }
        assertAllOnScreen(main, xbox)
        tapOnScreen(main, xbox.findViewById<View>(R.id.compApad).findViewById(R.id.ivBtnUp))
        // Up on the A-pad sets 0x80 in byte 7 of the first CH2 write.
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0x80, 0), writes(dongle, ch2, 2)[0])
        // The select button shows the DualShock look.
        button(main, R.id.ibSelect)
        val ds = Pads.fragmentView(main, LsXboxPs::class.java).findViewById<View>(R.id.LayoutDs1)
        assertTrue(AppHost.waitUntil { ds.visibility == View.VISIBLE && ds.width > 0 })
        assertAllOnScreen(main, ds)
        tapOnScreen(main, ds.findViewById(R.id.ivBtnR1))
        // R1 sets 0x02 in byte 8; w[0] and w[1] were Up's press and release.
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0x02), writes(dongle, ch2, 4)[2])
        // The generic look, with its stick and then its D-pad.
        button(main, R.id.ibGamepad)
        val generic = Pads.fragmentView(main, LsGamepad::class.java)
        AppHost.waitUntil(500) { false }
        assertAllOnScreen(main, generic)
        // Select steps on from the DualShock's setting: the stick, then the D-pad.
        button(main, R.id.ibSelect)
        assertTrue(AppHost.waitUntil { generic.findViewById<View>(R.id.compStick).visibility == View.VISIBLE })
        assertAllOnScreen(main, generic)
        button(main, R.id.ibSelect)
        assertTrue(AppHost.waitUntil { generic.findViewById<View>(R.id.compDpad).visibility == View.VISIBLE })
        assertAllOnScreen(main, generic)
        tapOnScreen(main, generic.findViewById(R.id.ivBtnY))
        // Y on the generic look also sets 0x80 in byte 7, here in the fifth CH2 write.
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0x80, 0), writes(dongle, ch2, 6)[4])
    }
}
