package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.touch
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.ui.keyboard.KbImeInputFragment
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextInputTest {
    private val dongle = DongleStandIn()
    private val ch1 = GattInfo.CLIENT_CHARACTERISTIC_CH1

    /**
     * Shows page 2 of the sub-window's pager without a scroll animation, tells the app the host's
     * lock state, and returns that page's view.
     */
    private fun imePage(main: MainActivity): View {
        Pads.subWindows(main).first()
            .view!!.findViewById<ViewPager2>(R.id.vpSub).setCurrentItem(2, false)
        // Num Lock on and Caps Lock off at the host, so no lock key is tapped first.
        dongle.notify(ch1, bytes(1, 1))
        return Pads.fragmentView(main, KbImeInputFragment::class.java)
    }

    /**
     * Setting the text and clicking Send is the user's path; the field is empty after a send, as
     * enterUndoAndEmptySend checks.
     */
    private fun send(page: View, text: String) {
        page.findViewById<EditText>(R.id.etImeMultiLine).setText(text)
        page.findViewById<View>(R.id.ivSend).performClick()
    }

    /**
     * Picks an encoding the way a user would: it opens the dialog from the label, waits for the
     * first DialogFragment, checks the given radio button and confirms.
     */
    private fun chooseEncoding(main: MainActivity, page: View, radio: Int) {
        page.findViewById<View>(R.id.tvTextCode).performClick()
        lateinit var dialog: DialogFragment
        assertTrue(AppHost.waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.also { dialog = it } != null
        })
        val view = dialog.dialog!!.window!!.decorView
        view.findViewById<RadioButton>(radio).isChecked = true
        view.findViewById<Button>(R.id.btnOK).performClick()
    }

    @Test
    fun textIsTypedAsKeysAndOtherCharactersByTheChosenEncoding() {
        val main = Pads.startConnected(dongle)
        val page = imePage(main)
        send(page, "Hi")
        // Waits for five reports and compares the first four: the capital H is the modifier byte
        // set alone, then set with the H key, then everything released; the lowercase i follows
        // with no modifier.
        var r = writes(dongle, ch1, 5)
        assertArrayEquals(bytes(1, 0x20, 0, 0, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(bytes(1, 0x20, 0, 0x0B, 0, 0, 0, 0, 0), r[1])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), r[2])
        assertArrayEquals(bytes(1, 0, 0, 0x0C, 0, 0, 0, 0, 0), r[3])
        assertTrue(AppHost.waitUntil { main.findViewById<TextView>(R.id.tvShowStr).text.toString() == "Hi" })
        // GBK: Alt held while the code's decimal digits are typed on the keypad (中 = 54992).
        chooseEncoding(main, page, R.id.radioButton2)
        // The label changes only once the choice is applied, so this wait keeps the next send from
        // running under the old encoding.
        AppHost.waitUntil { page.findViewById<TextView>(R.id.tvTextCode).text.toString() == "GBK" }
        dongle.clearWrites()
        send(page, "中")
        // The reports are the modifier alone, three keypad digits (5, 4, 9) with it, a release
        // that keeps the modifier, the last two digits (9, 2), and report 5 with everything
        // released; report 4 is not compared.
        r = writes(dongle, ch1, 6)
        assertArrayEquals(bytes(1, 4, 0, 0, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(bytes(1, 4, 0, 0x5D, 0x5C, 0x61, 0, 0, 0), r[1])
        assertArrayEquals(bytes(1, 4, 0, 0, 0, 0, 0, 0, 0), r[2])
        assertArrayEquals(bytes(1, 4, 0, 0x61, 0x5A, 0, 0, 0, 0), r[3])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), r[5])
    }

    @Test
    fun encodingDialogOpenAcrossARestartStillSetsTheEncoding() {
        val controller = Pads.startConnectedController(dongle)
        imePage(controller.get()).findViewById<View>(R.id.tvTextCode).performClick()
        assertTrue(AppHost.waitUntil { controller.get().supportFragmentManager.findFragmentByTag("ImeTypeDialog") != null })
        // The system makes the activity again, as after a language change or a restart in the background.
        controller.recreate()
        // Views and fragments must be fetched again from the new activity, because those from
        // before the recreate belong to the destroyed one.
        val main = controller.get()
        lateinit var dialog: DialogFragment
        assertTrue(AppHost.waitUntil {
            (main.supportFragmentManager.findFragmentByTag("ImeTypeDialog") as? DialogFragment)?.also { dialog = it }?.dialog?.isShowing == true
        })
        val view = dialog.dialog!!.window!!.decorView
        view.findViewById<RadioButton>(R.id.radioButton2).isChecked = true
        view.findViewById<Button>(R.id.btnOK).performClick()
        // The OK on the restored dialog must reach the new input page, which is checked through
        // that page's label.
        val page = Pads.fragmentView(main, KbImeInputFragment::class.java)
        assertTrue(AppHost.waitUntil { page.findViewById<TextView>(R.id.tvTextCode).text.toString() == "GBK" })
    }

    @Test
    fun directTextGoesToTheDongleAsUtf8() {
        dongle.version = 3
        val main = Pads.startConnected(dongle)
        val page = imePage(main)
        chooseEncoding(main, page, R.id.radioButton8)
        AppHost.waitUntil { page.findViewById<TextView>(R.id.tvTextCode).text.toString() == "Direct" }
        send(page, "é中")
        // A single report: é is two UTF-8 bytes and 中 is three, so the count byte is 5, and the 16
        // bytes after the three header bytes hold the text padded with zeros.
        val r = writes(dongle, GattInfo.CLIENT_CHARACTERISTIC_CH2, 1)
        assertArrayEquals(bytes(40, 0x20, 5, 0xC3, 0xA9, 0xE4, 0xB8, 0xAD, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), r[0])
        // An emoji that would straddle a report's end goes whole into the next report.
        dongle.clearWrites()
        // Fifteen one-byte letters leave one free byte of the 16-byte payload, so the four-byte
        // emoji cannot fit. The first report carries 15 bytes, and the second starts with a count
        // of 4 and then the emoji's bytes.
        send(page, "a".repeat(15) + "\uD83D\uDE00")
        val e = writes(dongle, GattInfo.CLIENT_CHARACTERISTIC_CH2, 2)
        assertEquals(15, e[0][2].toInt())
        assertArrayEquals(bytes(4, 0xF0, 0x9F, 0x98, 0x80), e[1].copyOfRange(2, 7))
    }

    @Test
    fun enterUndoAndEmptySend() {
        val main = Pads.startConnected(dongle)
        val page = imePage(main)
        val enter = page.findViewById<View>(R.id.ivReturn)
        // Enter is driven by a down touch and an up touch rather than a click, which gives a press
        // report and then an all-zero release.
        touch(enter, MotionEvent.ACTION_DOWN)
        touch(enter, MotionEvent.ACTION_UP)
        val r = writes(dongle, ch1, 2)
        assertArrayEquals(bytes(1, 0, 0, 0x28, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), r[1])
        send(page, "ab")
        // Waits for the six reports of "ab" so they do not mix with later checks; their content is
        // not compared.
        writes(dongle, ch1, 6)
        val edit = page.findViewById<EditText>(R.id.etImeMultiLine)
        assertEquals("", edit.text.toString())
        // ivAction puts the last sent text back into the field.
        page.findViewById<View>(R.id.ivAction).performClick()
        assertEquals("ab", edit.text.toString())
        // An empty Send releases every input report.
        edit.setText("")
        // Clears earlier writes, so the single report then read on each characteristic comes from
        // the empty Send.
        dongle.clearWrites()
        page.findViewById<View>(R.id.ivSend).performClick()
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), writes(dongle, ch1, 1)[0])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), writes(dongle, GattInfo.CLIENT_CHARACTERISTIC_CH2, 1)[0])
    }
}
