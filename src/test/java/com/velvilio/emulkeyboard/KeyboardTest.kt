/*
 * Checks the keyboard pads of a connected MainActivity from end to end. A key is found by its
 * Usage and touched, the reports the dongle got on CH1 or CH4 are compared byte for byte, and host
 * messages sent through dongle.notify must change the keys' state. Other tests drive the drawer's
 * sticky switch, pc type spinner, layout dialog, style buttons and seek bars, then check the
 * labels, the saved Prefiles values and the views that follow them. On the default dongle a
 * keyboard report has nine bytes: 1, a modifier byte, a zero byte, then six key slots.
 */
package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.key
import com.velvilio.emulkeyboard.Pads.tap
import com.velvilio.emulkeyboard.Pads.touch
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.keyinfo.KbStatus
import com.velvilio.emulkeyboard.keyinfo.LayoutStyle
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.ui.LsCommonFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbExpFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbPrimFragment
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private val dongle = DongleStandIn()
    private val ch1 = GattInfo.CLIENT_CHARACTERISTIC_CH1
    private val ch4 = GattInfo.CLIENT_CHARACTERISTIC_CH4

    /**
     * Pages of the first sub-window's pager: in the tests below, 1 holds the secondary pad and 4
     * holds the expansion pad.
     */
    private fun showPage(main: MainActivity, page: Int) {
        val sub = Pads.subWindows(main).first()
        sub.view!!.findViewById<ViewPager2>(R.id.vpSub).setCurrentItem(page, false)
    }

    private fun label(key: View) = key.findViewById<TextView>(R.id.tvNormal).text.toString()

    @Test
    fun secondaryPadKeySendsPressThenRelease() {
        val main = Pads.startConnected(dongle)
        showPage(main, 1)
        val pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.SECONDARY)
        tap(key(pad, PadType.SECONDARY, Usage.KB_F1))
        val w = writes(dongle, ch1, 2)
        // F1's usage 0x3A lands in the first key slot, byte 3, and the release empties it.
        assertArrayEquals(bytes(1, 0, 0, 0x3A, 0, 0, 0, 0, 0), w[0])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), w[1])
    }

    @Test
    fun sixHeldKeysAllReachAKeyboardOnlyDongle() {
        dongle.emulDevice = EmulDevice.SingleKb
        val main = Pads.startConnected(dongle)
        val pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        // All six keys are pressed and none is released, so each report adds one key.
        listOf(Usage.KB_Q, Usage.KB_W, Usage.KB_E, Usage.KB_R, Usage.KB_T, Usage.KB_Y)
            .forEach { touch(key(pad, PadType.PRIMARY, it), MotionEvent.ACTION_DOWN) }
        // This dongle's reports have eight bytes and no leading 1. The sixth report lists the
        // usages of Q, W, E, R, T and Y in press order, which fills all six slots.
        assertArrayEquals(bytes(0, 0, 0x14, 0x1A, 0x08, 0x15, 0x17, 0x1C), writes(dongle, ch1, 6)[5])
    }

    @Test
    fun expansionPadSendsConsumerSliderAndWirelessReports() {
        dongle.version = 2
        val main = Pads.startConnected(dongle)
        showPage(main, 4)
        val pad = Pads.fragmentView(main, KbExpFragment::class.java)
        tap(key(pad, PadType.EXP, Usage.CS_Mute))
        var w = writes(dongle, ch4, 2)
        // Consumer reports on CH4 start with 66; Mute's 0xE2 is sent and then cleared.
        assertArrayEquals(bytes(66, 0xE2, 0, 0), w[0])
        assertArrayEquals(bytes(66, 0, 0, 0), w[1])
        // The volume slider: a touch at its right end presses Volume Up.
        val volume = key(pad, PadType.EXP, Usage.CS_Composite_Volume)
        touch(volume, MotionEvent.ACTION_DOWN, volume.width * 0.95f)
        touch(volume, MotionEvent.ACTION_UP, volume.width * 0.95f)
        w = writes(dongle, ch4, 3)
        // w[2] is the third CH4 write, after Mute's press and release, and it carries 0xE9 for
        // Volume Up.
        assertArrayEquals(bytes(66, 0xE9, 0, 0), w[2])
        val wireless = key(pad, PadType.EXP, Usage.GD_Wireless_Button)
        // The wireless key is clicked, not touched, and any CH4 write so far may be the exact pair
        // 67, 1.
        wireless.performClick()
        w = writes(dongle, ch4, 5)
        assertTrue(w.any { it.contentEquals(bytes(67, 1)) })
        // The host turns the wireless LED off: the key follows.
        dongle.notify(ch4, bytes(67, 0))
        assertTrue(AppHost.waitUntil { !wireless.isActivated })
    }

    @Test
    fun stickyModifierLatchesForTheNextKey() {
        val main = Pads.startConnected(dongle)
        // Setting the switch in code fires its listener just as a tap would.
        main.findViewById<View>(R.id.itemStickyKey).findViewById<android.widget.Switch>(R.id.swOnOff).isChecked = true
        val pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        val shift = key(pad, PadType.PRIMARY, Usage.KB_LeftShift)
        tap(shift)
        // The latched Shift stays pressed after its own tap ends.
        assertTrue(AppHost.waitUntil { shift.isPressed })
        tap(key(pad, PadType.PRIMARY, Usage.KB_A))
        val w = writes(dongle, ch1, 4)
        // 2 is Left Shift's bit in the modifier byte. The first report holds Shift alone, the next
        // adds A's usage 4, and the last clears both, which releases the latch.
        assertArrayEquals(bytes(1, 2, 0, 0, 0, 0, 0, 0, 0), w[0])
        assertArrayEquals(bytes(1, 2, 0, 4, 0, 0, 0, 0, 0), w[1])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), w.last())
        assertTrue(AppHost.waitUntil { !shift.isPressed })
    }

    @Test
    fun capsLockFollowsTheHostLedReport() {
        val main = Pads.startConnected(dongle)
        val pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        // The host first says Caps Lock is off, the same message used below, so the LED starts
        // from off.
        dongle.notify(ch1, bytes(1, 0))
        AppHost.waitUntil { !KbStatus.capslockLed() }
        val caps = key(pad, PadType.PRIMARY, Usage.KB_CapsLock)
        val led = caps.findViewById<android.widget.ImageView>(R.id.ivIco)
        // drawable.current is the drawable that the view's state picks, so it is kept to compare
        // the two looks by identity.
        val unlit = led.drawable.current
        tap(caps)
        // Caps Lock's usage 0x39 is sent like any other key.
        assertArrayEquals(bytes(1, 0, 0, 0x39, 0, 0, 0, 0, 0), writes(dongle, ch1, 1)[0])
        assertTrue(AppHost.waitUntil { KbStatus.capslockLed() && led.isActivated })
        // The dot has two looks: lit while the host's lock is on.
        val lit = led.drawable.current
        assertTrue(lit !== unlit)
        // While the lock is lit, the letter keys show capitals.
        assertEquals("A", label(key(pad, PadType.PRIMARY, Usage.KB_A)))
        // The host says Caps Lock is off.
        dongle.notify(ch1, bytes(1, 0))
        assertTrue(AppHost.waitUntil { !KbStatus.capslockLed() && !led.isActivated && led.drawable.current === unlit })
        assertEquals("a", label(key(pad, PadType.PRIMARY, Usage.KB_A)))
    }

    @Test
    fun pcTypeAndLayoutStyleFromTheDrawerRelabelTheKeys() {
        val main = Pads.startConnected(dongle)
        val pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        // The spinner position used is the PcType's ordinal; selecting it in code fires the
        // spinner's listener.
        main.findViewById<View>(R.id.itemPctype).findViewById<Spinner>(R.id.spItem).setSelection(PcType.Apple.ordinal)
        assertTrue(AppHost.waitUntil { GlobalSetting.pcType == PcType.Apple })
        // On Apple the left GUI key is labelled cmd.
        assertTrue(AppHost.waitUntil { label(key(pad, PadType.PRIMARY, Usage.KB_LeftGUI)) == "cmd" })
        main.findViewById<View>(R.id.itemSelectLayout).findViewById<View>(R.id.vgInformation).performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ListView>(R.id.listLayout)!!
        // Clicking the list item at the German ordinal picks that style, and its name is already
        // saved under KB_STYLE when the next line checks without waiting.
        list.performItemClick(null, LayoutStyle.German.ordinal, 0)
        assertEquals("German", Prefiles.getString("KB_STYLE"))
        // German: the key in the Y place types z, and AltGr shows the third level.
        lateinit var z: View
        // also keeps the key found in the last poll, so the tap goes to that same view.
        assertTrue(AppHost.waitUntil { label(key(pad, PadType.PRIMARY, Usage.KB_Y).also { z = it }) == "z" })
        tap(z)
        // Only the label moved: the key still sends 0x1C, the usage of the Y place.
        assertArrayEquals(bytes(1, 0, 0, 0x1C, 0, 0, 0, 0, 0), writes(dongle, ch1, 1)[0])
        main.findViewById<View>(R.id.itemPctype).findViewById<Spinner>(R.id.spItem).setSelection(PcType.Windows.ordinal)
        assertTrue(AppHost.waitUntil { GlobalSetting.pcType == PcType.Windows })
        val altGr = key(pad, PadType.PRIMARY, Usage.KB_RightAlt)
        touch(altGr, MotionEvent.ACTION_DOWN)
        // Holding right Alt relabels Q with its third-level symbol, and letting go brings q back.
        assertTrue(AppHost.waitUntil { label(key(pad, PadType.PRIMARY, Usage.KB_Q)) == "@" })
        touch(altGr, MotionEvent.ACTION_UP)
        assertTrue(AppHost.waitUntil { label(key(pad, PadType.PRIMARY, Usage.KB_Q)) == "q" })
        // Wubi shows each key's radical in its corner: fire on O, water on I.
        main.findViewById<View>(R.id.itemSelectLayout).findViewById<View>(R.id.vgInformation).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<ListView>(R.id.listLayout)!!
            .performItemClick(null, LayoutStyle.Wubi.ordinal, 0)
        // tvShift is the label in the key's corner.
        fun corner(usage: Usage) = key(pad, PadType.PRIMARY, usage).findViewById<TextView>(R.id.tvShift).text.toString()
        assertTrue(AppHost.waitUntil { corner(Usage.KB_O) == "火" })
        assertEquals("水", corner(Usage.KB_I))
    }

    @Test
    fun keyLookTextSizeAndOpacityFromTheDrawer() {
        val main = Pads.startConnected(dongle)
        var pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        val a = key(pad, PadType.PRIMARY, Usage.KB_A)
        main.findViewById<View>(R.id.btnStyleRed).performClick()
        assertTrue(AppHost.waitUntil { a.backgroundTintList != null })
        main.findViewById<View>(R.id.btnStyleSquare).performClick()
        assertTrue(AppHost.waitUntil { a.backgroundTintList == null })
        // The square style is stored as White under KB_UI_TYPE.
        assertEquals("White", Prefiles.getString("KB_UI_TYPE"))
        // Text size: saved when the slider is let go; pads built from then on use it.
        val size = a.findViewById<TextView>(R.id.tvNormal).textSize
        val sb = main.findViewById<SeekBar>(R.id.sbTextSize)
        // Setting progress in code neither starts nor ends tracking, so onStopTrackingTouch is
        // called by hand to save the value.
        sb.progress = 3
        shadowOf(sb).onSeekBarChangeListener.onStopTrackingTouch(sb)
        // The menu item is used twice: to landscape, where the sub-windows are gone, and back, so
        // the portrait pads are built again with the saved size.
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        AppHost.waitUntil { Pads.subWindows(main).isEmpty() }
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        assertTrue(AppHost.waitUntil { key(pad, PadType.PRIMARY, Usage.KB_A).findViewById<TextView>(R.id.tvNormal).textSize > size })
        // Opacity applies to the sub-windows at once.
        val alpha = main.findViewById<SeekBar>(R.id.sbAlpha)
        alpha.progress = 10
        // A progress set in code reaches the listener with fromUser false, so the listener is
        // called again by hand as a user change; progress 10 gives alpha 0.6.
        shadowOf(alpha).onSeekBarChangeListener.onProgressChanged(alpha, 10, true)
        val pager = Pads.subWindows(main).first().view!!.findViewById<View>(R.id.vpSub)
        assertTrue(AppHost.waitUntil { pager.alpha == 0.6f })
    }

    @Test
    fun typedTextStripAppendsDropsAndClears() {
        val main = Pads.startConnected(dongle)
        val pad = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        val strip = main.findViewById<TextView>(R.id.tvShowStr)
        tap(key(pad, PadType.PRIMARY, Usage.KB_H))
        tap(key(pad, PadType.PRIMARY, Usage.KB_I))
        // Each key's character is added to the strip, and Backspace drops the last one.
        assertTrue(AppHost.waitUntil { strip.text.toString() == "hi" })
        tap(key(pad, PadType.PRIMARY, Usage.KB_Backspace))
        assertTrue(AppHost.waitUntil { strip.text.toString() == "h" })
        // Idling the main looper for 31 s runs the strip's delayed clear without a real wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        assertEquals("", strip.text.toString())
        // The landscape screen has its own strip.
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        // The landscape keyboard is a LsCommonFragment of type KEYBOARD, and its taps go to the
        // strip on that screen.
        val keyboard = Pads.fragmentView(main, LsCommonFragment::class.java, PadType.KEYBOARD)
        tap(key(keyboard, PadType.KEYBOARD, Usage.KB_Z))
        assertTrue(AppHost.waitUntil { main.findViewById<TextView>(R.id.tvShowStr).text.toString() == "z" })
    }
}
