/*
 * Checks the app's settings paths while it is connected to a DongleStandIn: drawer controls stored
 * and read back through GlobalSetting.init, dongle info with its alias and LED switch, the
 * emulated-device choice with reset and update, the flash image, the background picture, the
 * new-version notice from a local VersionServer, the privacy dialog, and info dialogs restored
 * after a recreate. Dialogs are found through the latest shown AlertDialog, browser pages through
 * the activity's started intents, and commands through the dongle's writes to the command
 * characteristic. Waits use AppHost.waitUntil, and a condition of false turns it into a plain
 * pause.
 */
package com.velvilio.emulkeyboard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.dev.SingleKeyboard
import com.velvilio.emulkeyboard.keyinfo.PcType
import com.velvilio.emulkeyboard.ui.AppInfo
import com.velvilio.emulkeyboard.ui.InfoDialogFragment
import com.velvilio.emulkeyboard.ui.PolicyDialogFragment
import com.velvilio.emulkeyboard.ui.dialog.AppInfoText
import com.velvilio.emulkeyboard.ui.keyboard.KeyUi
import com.velvilio.emulkeyboard.utils.Prefiles
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.VersionServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val dongle = DongleStandIn()
    private val command = GattInfo.CLIENT_CHARACTERISTIC_COMMAND

    /**
     * Polls until the latest dialog is an AlertDialog that is showing, so a dialog opened by
     * posted work is still found.
     */
    private fun dialog(): AlertDialog {
        lateinit var d: AlertDialog
        assertTrue(AppHost.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { d = it } != null })
        return d
    }

    /** The next page the app opened in a browser. */
    private fun opened(main: MainActivity): String? {
        // Gives the click time to start the activity.
        AppHost.waitUntil(500) { false }
        // Drains started activities in order until the first ACTION_VIEW; any intents before it
        // are consumed, and null comes back if there is none.
        return generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.dataString
    }

    /**
     * Each drawer item holds its own swOnOff, so the switch is looked up inside the item's view.
     */
    private fun switch(main: MainActivity, item: Int) = main.findViewById<View>(item).findViewById<Switch>(R.id.swOnOff)

    /**
     * Fires both callbacks that a user drag would: the change with fromUser true and then the end
     * of tracking.
     */
    private fun seek(main: MainActivity, id: Int, value: Int) {
        val bar = main.findViewById<SeekBar>(id)
        bar.progress = value
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, value, true)
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    @Test
    fun settingsAreStoredAndReadBackAtTheNextStart() {
        val main = Pads.startConnected(dongle)
        // The two passes use opposite values, so every value read back differs from what the first
        // pass stored.
        for (on in listOf(true, false)) {
            main.findViewById<View>(if (on) R.id.btnStyleBlue else R.id.btnStyleSquare).performClick()
            seek(main, R.id.sbSpeedMouse, if (on) 80 else 15)
            seek(main, R.id.sbSpeedRotation, if (on) 20 else 90)
            seek(main, R.id.sbAmplitude, if (on) 60 else 200)
            seek(main, R.id.sbAlpha, if (on) 40 else 5)
            // A toggle clicked once per pass: it is off after the first pass and on again after
            // the second.
            main.findViewById<View>(R.id.btnVibGamepad).performClick()
            for (item in listOf(R.id.itemWinSizeCtrl, R.id.itemMouseKeyDown, R.id.itemLockCstEdit, R.id.itemStickyKey)) {
                switch(main, item).isChecked = on
            }
            // Full keypad is set opposite to the others and is read back as slidable, the last of
            // the five.
            switch(main, R.id.itemFullKeypad).isChecked = !on
            // The next start reads them back.
            GlobalSetting.init()
            assertEquals(if (on) KeyUi.RoundBlue else KeyUi.White, GlobalSetting.keyUiType)
            assertEquals(if (on) 80 else 15, GlobalSetting.sensMouse)
            assertEquals(if (on) 20 else 90, GlobalSetting.sensRotation)
            assertEquals(if (on) 60 else 200, GlobalSetting.vibrationAmplitude)
            assertEquals(if (on) 40 else 5, GlobalSetting.alpha)
            assertEquals(!on, GlobalSetting.vibGamepadEnable())
            assertEquals(listOf(on, on, on, on, !on), listOf(GlobalSetting.winsizeCtrl, GlobalSetting.mouseKeyDown,
                GlobalSetting.customEditLock, GlobalSetting.stickyKey, GlobalSetting.slidable))
        }
        // Stored values that the app does not know fall back to their defaults.
        Prefiles.putString("KB_PCTYPE", "Amiga").putString("KB_UI_TYPE", "Plaid").putInt("KB_SENS_MOUSE", 500)
        // init replaces both unknown enum names and the out-of-range 500 with defaults and writes
        // those defaults back, as the reads of KB_PCTYPE and KB_SENS_MOUSE show.
        GlobalSetting.init()
        assertEquals(PcType.Windows, GlobalSetting.pcType)
        assertEquals("Windows", Prefiles.getString("KB_PCTYPE"))
        assertEquals(KeyUi.Round, GlobalSetting.keyUiType)
        assertEquals(30, GlobalSetting.sensMouse)
        assertEquals(30, Prefiles.getInt("KB_SENS_MOUSE", 0))
    }

    @Test
    fun dongleInfoAliasAndLedSwitch() {
        val main = Pads.startConnected(dongle)
        assertEquals(dongle.address, main.findViewById<TextView>(R.id.tvAddress).text.toString())
        val info = { id: Int -> main.findViewById<View>(id).findViewById<TextView>(R.id.tvInfo).text.toString() }
        // The serial and version strings are the ones the test expects the connected dongle to
        // report.
        assertEquals("SN0001", info(R.id.itemDongleInfo2))
        assertEquals("1.2.2", info(R.id.itemDongleInfo3))
        // Alias: stored under the address; an empty name goes back to the address.
        main.findViewById<View>(R.id.itemDongleInfo1).findViewById<View>(R.id.vgInformation).performClick()
        var d = dialog()
        d.findViewById<EditText>(R.id.etInput)!!.setText("Desk")
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { info(R.id.itemDongleInfo1) == "Desk" })
        assertEquals("Desk", Prefiles.getString(dongle.address))
        main.findViewById<View>(R.id.itemDongleInfo1).findViewById<View>(R.id.vgInformation).performClick()
        d = dialog()
        d.findViewById<EditText>(R.id.etInput)!!.setText("")
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { info(R.id.itemDongleInfo1) == dongle.address })
        // LED switch: the command goes to the dongle, whose report confirms it.
        switch(main, R.id.itemLedSwitch).isChecked = true
        assertTrue(AppHost.waitUntil { dongle.writesTo(command).isNotEmpty() })
        // The last command written must be exactly these two bytes, and afterwards the status must
        // match on both the dongle's side and the app's side.
        assertArrayEquals(Pads.bytes(0x61, 1), dongle.writesTo(command).last())
        assertTrue(AppHost.waitUntil { dongle.status == 1 && GlobalSetting.emulDeviceStatus == 1 })
    }

    @Test
    fun emulatedDeviceIsChosenResetAndUpdated() {
        val main = Pads.startConnected(dongle)
        // Choosing a device asks first; only the positive button sends the five-byte command and
        // leaves the radio button checked.
        main.findViewById<RadioButton>(R.id.rbX360).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice == EmulDevice.Xbox360 })
        assertArrayEquals(Pads.bytes(0x40, 0x5E, 0x04, 0x8E, 0x02), dongle.writesTo(command).last())
        assertTrue(AppHost.waitUntil { main.findViewById<RadioButton>(R.id.rbX360).isChecked })
        main.findViewById<RadioButton>(R.id.rbVelvilio).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The other radio button selects the composite device, which the reset and update below
        // need.
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDevice == EmulDevice.TiComposite })
        // Holding the composite button for over 8 s resets the dongle.
        val composite = main.findViewById<RadioButton>(R.id.rbVelvilio)
        val t = SystemClock.uptimeMillis()
        // The 8.5 s hold lives only in the event times, down at t and up at t + 8500, so the test
        // does not wait; the dongle then gets the single byte 0x40.
        composite.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        composite.dispatchTouchEvent(MotionEvent.obtain(t, t + 8500, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(AppHost.waitUntil { dongle.writesTo(command).last().contentEquals(Pads.bytes(0x40)) })
        // Update, offered for a composite dongle of version 0 to 2.
        val update = main.findViewById<View>(R.id.ivUpdateDevice)
        // The update button shows for this composite dongle; confirming it sends 0xB1, after which
        // the version reads 3 and the button hides.
        assertTrue(AppHost.waitUntil { update.visibility == View.VISIBLE })
        update.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { GlobalSetting.emulDeviceVer == 3 && update.visibility == View.GONE })
        assertArrayEquals(Pads.bytes(0xB1), dongle.writesTo(command).last())
    }

    @Test
    fun singleKeyboardFlashImageHoldsItsThreeBlocks() {
        // Built without the app or the dongle; only fixed offsets of the returned image are
        // checked.
        val rom = SingleKeyboard.makeFlashData()
        assertArrayEquals(Pads.bytes(0x5E, 0x04, 0x2D, 0x00), rom.copyOfRange(0, 4))
        // The USB device descriptor at 0x139 and the 63-byte report descriptor at 0x180.
        assertArrayEquals(Pads.bytes(0x12, 0x01, 0x10, 0x01), rom.copyOfRange(0x139, 0x13D))
        assertArrayEquals(Pads.bytes(0x05, 0x01, 0x09, 0x06), rom.copyOfRange(0x180, 0x184))
        // Index 62 past 0x180 is the 63rd byte, the last byte of the report descriptor.
        assertEquals(0xC0.toByte(), rom[0x180 + 62])
    }

    @Test
    fun backgroundPictureIsPickedAppliedAndReset() {
        val main = Pads.startConnected(dongle)
        val picture = File(main.cacheDir, "picked.png")
        // The picked file is a 4 x 4 PNG written to the cache.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The portrait button opens a dialog, and its positive button asks the system to pick a
        // picture.
        main.findViewById<View>(R.id.btnPortrait).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.waitUntil(500) { false }
        // The pick request is found among the started activities and answered with a file Uri,
        // which the app copies to mainimage.png in its files folder.
        val pick = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val stored = File(main.filesDir, "mainimage.png")
        assertTrue(AppHost.waitUntil { stored.exists() })
        val background = main.findViewById<ImageView>(R.id.ivBackground)
        // The picture counts as applied once the background no longer comes from the default
        // img_portrait resource.
        assertTrue(AppHost.waitUntil { background.drawable != null && shadowOf(background.drawable).createdFromResId != R.drawable.img_portrait })
        main.findViewById<View>(R.id.btnPortrait).performClick()
        // The neutral button resets: the stored file is deleted and the default resource comes
        // back.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(AppHost.waitUntil { !stored.exists() && shadowOf(background.drawable).createdFromResId == R.drawable.img_portrait })
    }

    @Test
    fun newVersionNoticeAndLinks() {
        VersionServer().use { server ->
            server.files["/version.json"] = """{"version": "1.4.9.0", "shop": "http://127.0.0.1:18731/shop"}"""
            val main = Pads.startConnected(dongle)
            // The app reads the version from version.json and stores it under NEWAPP_VERSION.
            assertTrue(AppHost.waitUntil { main.webver == "1.4.9.0" })
            assertEquals("1.4.9.0", Prefiles.getString("NEWAPP_VERSION"))
            // The drawer shows the notice once it is refreshed (here by the dongle's next report).
            switch(main, R.id.itemLedSwitch).isChecked = true
            val notice = main.findViewById<View>(R.id.itemDongleInfo4)
            assertTrue(AppHost.waitUntil { notice.visibility == View.VISIBLE })
            // Tapping the notice opens the app page, and the buy link opens the shop address from
            // the JSON once its dialog is confirmed.
            notice.findViewById<View>(R.id.tvInfo).performClick()
            assertEquals("http://127.0.0.1:18731/app", opened(main))
            main.findViewById<View>(R.id.itemBuyLink).findViewById<View>(R.id.vgInformation).performClick()
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals("http://127.0.0.1:18731/shop", opened(main))
        }
        // Without the first source, the second answers.
        VersionServer().use { server ->
            server.files["/version2.json"] = """{"version": "1.5.0.0", "shop": "http://127.0.0.1:18731/shop2"}"""
            // Only version2.json is served, so the first request fails and the app takes the
            // second source, whose address it keeps in verDownloadLink; AppHost.start alone is
            // enough because only the version check matters here.
            val main = AppHost.start(dongle).get()
            assertTrue(AppHost.waitUntil { main.webver == "1.5.0.0" })
            assertEquals("http://127.0.0.1:18731/version2.json", main.verDownloadLink)
        }
    }

    @Test
    fun privacyPolicyOpensOrClosesTheGyroAndStartsBle() {
        val controller = AppHost.start(dongle)
        var main = controller.get()
        // Declining sets policy_enable false and stores -1 under POLICY_ENABLE.
        PolicyDialogFragment(true).show(main.supportFragmentManager, "policy")
        var d = dialog()
        d.findViewById<View>(R.id.btPolicyNo)!!.performClick()
        assertFalse(GlobalSetting.policy_enable)
        assertEquals(-1, Prefiles.getInt("POLICY_ENABLE", 0))
        // Shown again and left open, so recreate must restore it.
        PolicyDialogFragment(true).show(main.supportFragmentManager, "policy")
        dialog()
        // The system makes the activity again with the dialog open, as after a language change.
        controller.recreate()
        main = controller.get()
        d = dialog()
        // The restored dialog still works: accepting stores 1 and sends the broadcast that starts
        // BLE.
        d.findViewById<View>(R.id.btPolicyYes)!!.performClick()
        assertTrue(GlobalSetting.policy_enable)
        assertEquals(1, Prefiles.getInt("POLICY_ENABLE", 0))
        assertTrue(shadowOf(main.application).broadcastIntents.any { it.action == "velvilio.enable_ble_start" })
    }

    @Test
    fun olderInfoDialogsKeepTheirRowsAcrossARestart() {
        val controller = AppHost.start(dongle)
        // Two dialog classes of the same name from different packages, so one is written with its
        // full name, each given one row.
        InfoDialogFragment(arrayListOf(AppInfo("Row", "first")))
            .show(controller.get().supportFragmentManager, "info1")
        com.velvilio.emulkeyboard.ui.dialog.InfoDialogFragment(controller.get(), arrayListOf(AppInfoText("Row", "second")))
            .show(controller.get().supportFragmentManager, "info2")
        // A 300 ms pause lets both dialogs show before the activity is made again.
        AppHost.waitUntil(300) { false }
        controller.recreate()
        for ((tag, text) in listOf("info1" to "first", "info2" to "second")) {
            // After recreate, each dialog is found by its tag and must list exactly its own single
            // row.
            assertTrue(AppHost.waitUntil {
                val list = (controller.get().supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.findViewById<ListView>(R.id.lvInfo)
                list != null && list.adapter.count == 1 && list.adapter.getView(0, null, list).findViewById<TextView>(R.id.tvInfo).text.toString() == text
            })
        }
    }
}
