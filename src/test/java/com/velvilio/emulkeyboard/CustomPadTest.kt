/*
 * Drives the custom pads of a connected MainActivity under Robolectric. A button is recorded by
 * naming it in a dialog and tapping a keyboard key while recording runs, then it is replayed,
 * edited through the frame a long press shows, and kept across a restart through CustomInfo.
 * openPads must run first so that the custom pad and the main keyboard are both on screen; record,
 * dialog and buttons then work on the views it returns. Checks read CustomInfo's saved list for
 * pad 0 and the CH1 writes the dongle got, where each keyboard report starts with 1.
 */
package com.velvilio.emulkeyboard

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.key
import com.velvilio.emulkeyboard.Pads.tap
import com.velvilio.emulkeyboard.Pads.touch
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.keyinfo.CustomInfo
import com.velvilio.emulkeyboard.keyinfo.PadType
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.ui.item.CustomButton
import com.velvilio.emulkeyboard.ui.keyboard.CustomPadFragment
import com.velvilio.emulkeyboard.ui.keyboard.KbPrimFragment
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomPadTest {
    private val dongle = DongleStandIn()
    private val ch1 = GattInfo.CLIENT_CHARACTERISTIC_CH1

    /** Sub-window 1 shows the first custom pad, sub-window 2 the main keyboard. */
    private fun openPads(main: MainActivity): Pair<ViewGroup, View> {
        val subs = Pads.subWindows(main)
        // The second argument false jumps straight to the page instead of scrolling there.
        subs[0].view!!.findViewById<ViewPager2>(R.id.vpSub).setCurrentItem(5, false)
        subs[1].view!!.findViewById<ViewPager2>(R.id.vpSub).setCurrentItem(0, false)
        val custom = Pads.fragmentView(main, CustomPadFragment::class.java) as ViewGroup
        val keyboard = Pads.fragmentView(main, KbPrimFragment::class.java, PadType.PRIMARY)
        return custom to keyboard
    }

    private fun dialog(): AlertDialog {
        // lateinit lets the polling lambda hand out the dialog it found; d is read only after the
        // assertTrue has passed, so it is always set by then.
        lateinit var d: AlertDialog
        // Only a dialog that is still showing counts, so a dismissed dialog from an earlier step
        // is not returned while the new one is on its way.
        assertTrue(AppHost.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { d = it } != null })
        return d
    }

    private fun record(custom: ViewGroup, keyboard: View, name: String, usage: Usage) {
        val note = { custom.rootView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // An earlier recording's note has left, so this one's note is not queued behind it.
        assertTrue(AppHost.waitUntil { note() == null })
        // The first click on the control opens the name dialog, and the second click, after the
        // tap, ends the recording.
        custom.findViewById<View>(R.id.ibCustomControl).performClick()
        val d = dialog()
        d.findViewById<EditText>(R.id.etInput)!!.setText(name)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { CustomInfo.isCustomRecording })
        tap(key(keyboard, PadType.PRIMARY, usage))
        // The condition never holds, so this only lets 1000 ms pass between the tap and the click
        // that ends the recording.
        AppHost.waitUntil(1000) { false }
        custom.findViewById<View>(R.id.ibCustomControl).performClick()
        // The press and the release were recorded, and saved with the new button.
        val saved = CustomInfo.getCustomButtonList(0).last { it.macroName == name }
        // last picks the newest button with this name and throws if none was saved; a null stream
        // fails the check, because null is not 2.
        assertEquals(2, CustomInfo.storeLoadReportStream(saved.id)?.size)
        assertTrue(AppHost.waitUntil { note() == "Recorded 2 reports" })
    }

    /**
     * Only CustomButton children of the pad frame count, in child order; any other child of the
     * frame is dropped.
     */
    private fun buttons(custom: ViewGroup): List<CustomButton> {
        val pad = custom.findViewById<ViewGroup>(R.id.frameCustomPad)
        return (0 until pad.childCount).map { pad.getChildAt(it) }.filterIsInstance<CustomButton>()
    }

    @Test
    fun recordedButtonsPlayBackAndSurviveARestart() {
        val controller = dongle.let { Pads.startConnectedController(it) }
        var (custom, keyboard) = openPads(controller.get())
        record(custom, keyboard, "Q key", Usage.KB_Q)
        record(custom, keyboard, "W key", Usage.KB_W)
        assertTrue(AppHost.waitUntil { buttons(custom).size == 2 })
        // Cleared after recording, so the writes read below start with the replay and not with the
        // keys typed while recording.
        dongle.clearWrites()
        // Index 1 is the button recorded second, W, and its replay matches a live W tap: 0x1A, W's
        // usage, in the first key slot, then an empty report.
        tap(buttons(custom)[1])
        var r = writes(dongle, ch1, 2)
        assertArrayEquals(bytes(1, 0, 0, 0x1A, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), r[1])
        // A restart reads the pads back from the app's files.
        controller.pause().stop().destroy()
        // Reloads CustomInfo's shared state from the application before the new activity reads it.
        CustomInfo.init(RuntimeEnvironment.getApplication())
        val main = Pads.startConnectedController(dongle).get()
        custom = openPads(main).first
        assertTrue(AppHost.waitUntil { buttons(custom).size == 2 })
        assertEquals(listOf("Q key", "W key"), buttons(custom).map { it.btnInfo.macroName })
        tap(buttons(custom)[0])
        r = writes(dongle, ch1, 2)
        assertArrayEquals(bytes(1, 0, 0, 0x14, 0, 0, 0, 0, 0), r[0])
    }

    @Test
    fun buttonsAreMovedRenamedDeletedUnlessLocked() {
        val main = Pads.startConnected(dongle)
        val (custom, keyboard) = openPads(main)
        record(custom, keyboard, "Q key", Usage.KB_Q)
        assertTrue(AppHost.waitUntil { buttons(custom).size == 1 })
        val button = buttons(custom)[0]
        // A long press opens the edit frame over the button.
        touch(button, MotionEvent.ACTION_DOWN)
        val frame = custom.findViewById<View>(R.id.frameCustomEdit)
        assertTrue(AppHost.waitUntil { frame.visibility == View.VISIBLE })
        // The finger lifts only after the frame shows, so the press is held long enough to count
        // as a long press.
        touch(button, MotionEvent.ACTION_UP)
        // Drag the frame right, then tap it to save: the button moves.
        val left = button.btnInfo.left
        AppHost.waitUntil(500) { false }
        // The drag starts at the frame's centre and moves right by a fifth of the pad's width,
        // which is 200 px on a pad 1000 px wide.
        touch(frame, MotionEvent.ACTION_DOWN, frame.width / 2f, frame.height / 2f)
        touch(frame, MotionEvent.ACTION_MOVE, frame.width / 2f + custom.width / 5f, frame.height / 2f)
        touch(frame, MotionEvent.ACTION_UP, frame.width / 2f + custom.width / 5f, frame.height / 2f)
        // A second press and release with no movement is the tap that saves the edit and hides the
        // frame.
        touch(frame, MotionEvent.ACTION_DOWN, frame.width / 2f, frame.height / 2f)
        touch(frame, MotionEvent.ACTION_UP, frame.width / 2f, frame.height / 2f)
        assertTrue(AppHost.waitUntil { CustomInfo.getCustomButtonList(0)[0].left > left && frame.visibility == View.GONE })
        // Resize: drag the bottom-right corner.
        val width = CustomInfo.getCustomButtonList(0)[0].width
        touch(button, MotionEvent.ACTION_DOWN)
        assertTrue(AppHost.waitUntil { frame.visibility == View.VISIBLE })
        touch(button, MotionEvent.ACTION_UP)
        touch(frame, MotionEvent.ACTION_DOWN, frame.width - 1f, frame.height - 1f)
        touch(frame, MotionEvent.ACTION_MOVE, frame.width - 1f + custom.width / 5f, frame.height - 1f)
        touch(frame, MotionEvent.ACTION_UP, frame.width - 1f + custom.width / 5f, frame.height - 1f)
        AppHost.waitUntil(300) { false }
        touch(frame, MotionEvent.ACTION_DOWN, frame.width / 2f, frame.height / 2f)
        touch(frame, MotionEvent.ACTION_UP, frame.width / 2f, frame.height / 2f)
        assertTrue(AppHost.waitUntil { CustomInfo.getCustomButtonList(0)[0].width > width && frame.visibility == View.GONE })
        // Rename: the frame's top-right corner.
        touch(button, MotionEvent.ACTION_DOWN)
        assertTrue(AppHost.waitUntil { frame.visibility == View.VISIBLE })
        touch(button, MotionEvent.ACTION_UP)
        // x on the last pixel column and y at 1 hit the top-right corner; the name dialog it opens
        // is filled in and confirmed like the recording dialog.
        touch(frame, MotionEvent.ACTION_DOWN, frame.width - 1f, 1f)
        touch(frame, MotionEvent.ACTION_UP, frame.width - 1f, 1f)
        var d = dialog()
        d.findViewById<EditText>(R.id.etInput)!!.setText("Quit")
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { CustomInfo.getCustomButtonList(0)[0].macroName == "Quit" && frame.visibility == View.GONE })
        // Delete: the top-left corner.
        touch(button, MotionEvent.ACTION_DOWN)
        assertTrue(AppHost.waitUntil { frame.visibility == View.VISIBLE })
        touch(button, MotionEvent.ACTION_UP)
        // (1, 1) is the top-left corner; its dialog is only confirmed, with nothing to type.
        touch(frame, MotionEvent.ACTION_DOWN, 1f, 1f)
        touch(frame, MotionEvent.ACTION_UP, 1f, 1f)
        d = dialog()
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the saved list and the pad's views must be empty, so the delete has to reach both
        // CustomInfo and the screen.
        assertTrue(AppHost.waitUntil { CustomInfo.getCustomButtonList(0).isEmpty() && buttons(custom).isEmpty() })
        // The drawer's lock hides the add button.
        main.findViewById<View>(R.id.itemLockCstEdit).findViewById<Switch>(R.id.swOnOff).isChecked = true
        // Setting the switch in code fires its listener just as a tap would.
        assertTrue(AppHost.waitUntil { custom.findViewById<View>(R.id.ibCustomControl).visibility == View.GONE })
    }

    @Test
    fun theAddPageAddsPadsUpToFour() {
        val main = Pads.startConnected(dongle)
        val pager = Pads.subWindows(main)[0]
            .view!!.findViewById<ViewPager2>(R.id.vpSub)
        assertEquals(1, CustomInfo.countOfCustomPad)
        // openPads puts the first custom pad on page 5, so pages 0 to 4 come before the pads: one
        // pad plus the add page makes 7 pages, and four pads with no add page make 5 + 4 = 9.
        for (pads in 2..4) {
            // The last page is the add page, and landing on it adds a pad, so the loop runs for
            // counts 2, 3 and 4.
            pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
            assertTrue(AppHost.waitUntil { CustomInfo.countOfCustomPad == pads })
        }
        // With four pads there is no add page left.
        assertTrue(AppHost.waitUntil { pager.adapter!!.itemCount == 9 })
    }
}
