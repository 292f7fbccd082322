/*
 * Checks the reports the gamepad screens send: the landscape Xbox/DualShock pad and the generic
 * pad on CH2 of the default dongle, the Xbox pad on CH1 of a dongle set to EmulDevice.Xbox360, the
 * gyro that turns the right stick, and the portrait halves. Each test starts a connected
 * MainActivity, finds a control and touches it, then reads the dongle's writes on one channel.
 * Indexes count from the channel's first write in the test, so each later call asks for a larger
 * count and reads the newest entries. The Xbox 360 test also feeds host messages back through
 * dongle.notify and watches the LEDs and the vibrator.
 */
package com.velvilio.emulkeyboard

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.touch
import com.velvilio.emulkeyboard.Pads.touchAt
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.dev.EmulDevice
import com.velvilio.emulkeyboard.ui.gamepad.GpDsLeftFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpDsRightFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpKeyLeftFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpKeyRightFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpXboxLeftFragment
import com.velvilio.emulkeyboard.ui.gamepad.GpXboxRightFragment
import com.velvilio.emulkeyboard.ui.gamepad.LsGamepad
import com.velvilio.emulkeyboard.ui.gamepad.LsXboxPs
import com.velvilio.emulkeyboard.utils.GameRotation
import dongle.AppHost
import dongle.DongleStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class GamepadTest {
    private val dongle = DongleStandIn()
    private val ch1 = GattInfo.CLIENT_CHARACTERISTIC_CH1
    private val ch2 = GattInfo.CLIENT_CHARACTERISTIC_CH2

    /** Landscape screen, then the gamepad button: the Xbox/DualShock pad. */
    private fun xboxPs(main: MainActivity): View {
        // The screen menu item switches to the landscape screen, and the loop waits until its
        // gamepad button exists.
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        AppHost.waitUntil { main.findViewById<View>(R.id.ibGamepad) != null }
        main.findViewById<View>(R.id.ibGamepad).performClick()
        return Pads.fragmentView(main, LsXboxPs::class.java)
    }

    private fun press(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
    }

    /** Pushes the stick to its right edge and lets go. */
    private fun pushRight(stick: View) {
        // All three events share one base time, 20 ms apart, so the stick sees one steady gesture.
        val t = SystemClock.uptimeMillis()
        touchAt(stick, MotionEvent.ACTION_DOWN, stick.width / 2f, stick.height / 2f, t)
        touchAt(stick, MotionEvent.ACTION_MOVE, stick.width.toFloat(), stick.height / 2f, t + 20)
        // Held a moment, so the push has left the queue before the release could merge into it.
        AppHost.waitUntil(100) { false }
        touchAt(stick, MotionEvent.ACTION_UP, stick.width.toFloat(), stick.height / 2f, t + 40)
    }

    @Test
    fun xboxPadOnTheCompositeDongle() {
        val main = Pads.startConnected(dongle)
        val pad = xboxPs(main).findViewById<View>(R.id.LayoutXbox1)
        press(pad.findViewById<View>(R.id.compApad).findViewById(R.id.ivBtnDown))
        press(pad.findViewById(R.id.ivBtnL1))
        var r = writes(dongle, ch2, 4)
        // A-pad down sets 0x10 in byte 7 and its release clears it; L1 sets 1 in byte 8, and r[3]
        // is the release of L1.
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0x10, 0), r[0])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), r[1])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 1), r[2])
        pushRight(pad.findViewById(R.id.compStickLeft))
        r = writes(dongle, ch2, 6)
        // r[4] is the push that follows the four button writes. Byte 1 at 127, the largest
        // positive signed byte, means full right, and r[5] is all zero again after the release.
        assertEquals(127, r[4][1].toInt())
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0), r.last())
        // D-pad up: hat 1, then centre.
        val dpad = pad.findViewById<View>(R.id.compDpad)
        // Three pixels right of centre and two down from the top is inside the D-pad's top arm.
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.width / 2f + 3, 2f)
        touch(dpad, MotionEvent.ACTION_UP, dpad.width / 2f + 3, 2f)
        r = writes(dongle, ch2, 8)
        // The hat sits in the low four bits of byte 7, so the mask keeps other bits of that byte
        // out of the check.
        assertEquals(1, r[6][7].toInt() and 0x0F)
        assertEquals(0, r.last()[7].toInt() and 0x0F)
        // Left trigger pulled all the way, then let go.
        val lt = pad.findViewById<View>(R.id.compLz)
        val t = SystemClock.uptimeMillis()
        // The trigger is pressed at its top and dragged to its full height, the far end of its
        // travel.
        touchAt(lt, MotionEvent.ACTION_DOWN, lt.width / 2f, 1f, t)
        touchAt(lt, MotionEvent.ACTION_MOVE, lt.width / 2f, lt.height.toFloat(), t + 20)
        assertTrue(AppHost.waitUntil { dongle.reportsTo(ch2).any { it[5].toInt() == 127 } })
        touchAt(lt, MotionEvent.ACTION_UP, lt.width / 2f, lt.height.toFloat(), t + 400)
        // Bytes are signed in Kotlin, so <= 0 accepts the released value whether it is zero or
        // below.
        assertTrue(AppHost.waitUntil { dongle.reportsTo(ch2).last()[5] <= 0 })
        // The select button shows the DualShock pad.
        main.findViewById<View>(R.id.ibSelect).performClick()
        assertTrue(AppHost.waitUntil { pad.visibility == View.GONE })
    }

    @Test
    fun xboxPadOnAnXbox360DongleAndItsHostReports() {
        dongle.emulDevice = EmulDevice.Xbox360
        val main = Pads.startConnected(dongle)
        val view = xboxPs(main)
        val pad = view.findViewById<View>(R.id.LayoutXbox1)
        press(pad.findViewById<View>(R.id.compApad).findViewById(R.id.ivBtnDown))
        press(pad.findViewById(R.id.ivBtnStart))
        var r = writes(dongle, ch1, 4)
        // Xbox 360 reports are 20 bytes on CH1 with 20 in byte 1. A-pad down sets 0x10 in byte 3,
        // and its release leaves only the 20, while Start sets 0x10 in byte 2.
        assertArrayEquals(bytes(0, 20, 0, 0x10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(ByteArray(20).also { it[1] = 20 }, r[1])
        assertEquals(0x10, r[2][2].toInt())
        pushRight(pad.findViewById(R.id.compStickLeft))
        r = writes(dongle, ch1, 6)
        // The stick's x is a little-endian 16-bit value in bytes 6 and 7. Masking with 0xFF stops
        // a negative byte from filling the high bits, so 0xFF and 0x7F give 0xFF or 0x7F00 =
        // 0x7FFF, the largest positive value.
        assertEquals(0x7FFF, (r[4][6].toInt() and 0xFF) or ((r[4][7].toInt() and 0xFF) shl 8))
        // The host lights player 2 and runs both motors.
        dongle.notify(ch1, bytes(1, 3, 3))
        assertTrue(AppHost.waitUntil { view.findViewById<View>(R.id.ivLed0).isActivated && view.findViewById<View>(R.id.ivLed2).isActivated })
        // Clears vibration left from earlier steps, so isVibrating can only come from the message
        // below.
        org.robolectric.shadows.ShadowVibrator.reset()
        dongle.notify(ch1, bytes(0, 8, 0, 0xC0, 0x40, 0, 0, 0))
        val vibrator = main.getSystemService(android.os.Vibrator::class.java)
        assertTrue(AppHost.waitUntil { shadowOf(vibrator).isVibrating })
    }

    @Test
    fun genericPadButtonsAndStickOrDpad() {
        val main = Pads.startConnected(dongle)
        shadowOf(main).clickMenuItem(R.id.menuScreen)
        AppHost.waitUntil { main.findViewById<View>(R.id.ibGamepad) != null }
        // The first click opens the Xbox/DualShock pad and the second moves on to the generic pad.
        main.findViewById<View>(R.id.ibGamepad).performClick()
        main.findViewById<View>(R.id.ibGamepad).performClick()
        val pad = Pads.fragmentView(main, LsGamepad::class.java)
        press(pad.findViewById(R.id.ivBtnB))
        press(pad.findViewById(R.id.ivBtnStart))
        var r = writes(dongle, ch2, 4)
        // On this pad B sets 0x20 in byte 7 and Start sets 0x08 in byte 8; r[1] and r[3] are their
        // releases.
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0x20, 0), r[0])
        assertArrayEquals(bytes(1, 0, 0, 0, 0, 0, 0, 0, 0x08), r[2])
        pushRight(pad.findViewById(R.id.compStick))
        r = writes(dongle, ch2, 6)
        assertEquals(127, r[4][1].toInt())
        // The select button swaps the stick for the D-pad.
        main.findViewById<View>(R.id.ibSelect).performClick()
        val dpad = pad.findViewById<View>(R.id.compDpad)
        assertTrue(AppHost.waitUntil { dpad.visibility == View.VISIBLE })
        // Two pixels in from the right edge at mid-height hits the right arm, which gives hat
        // value 3, against 1 for up on the Xbox pad.
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.width - 2f, dpad.height / 2f)
        touch(dpad, MotionEvent.ACTION_UP, dpad.width - 2f, dpad.height / 2f)
        r = writes(dongle, ch2, 8)
        assertEquals(3, r[6][7].toInt() and 0x0F)
    }

    @Test
    fun gyroTurnsTheRightStickOnlyWithConsent() {
        val main = Pads.startConnected(dongle)
        // commitNow puts the portrait right half in place at once, so its view exists on the next
        // line.
        main.supportFragmentManager.beginTransaction().replace(R.id.container, GpXboxRightFragment()).commitNow()
        val button = Pads.fragmentView(main, GpXboxRightFragment::class.java).findViewById<View>(R.id.ivRotation)
        // Without policy consent a press leaves the gyro off; with consent the same press turns it
        // on.
        GlobalSetting.policy_enable = false
        press(button)
        assertTrue(!GameRotation.isActivated)
        GlobalSetting.policy_enable = true
        press(button)
        assertTrue(GameRotation.isActivated)
        val sensors = main.getSystemService(SensorManager::class.java)
        val sensor = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        for (yaw in listOf(0.0, 2.0, 6.0)) {
            // A rotation vector holds x, y and z of sin(angle/2) times the axis, then
            // cos(angle/2). So (0, 0, sin h, cos h) is a turn of yaw degrees about z, and 0, 2 and
            // 6 degrees turn the phone by 2 and then 4 degrees.
            val half = Math.toRadians(yaw) / 2
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(floatArrayOf(0f, 0f, Math.sin(half).toFloat(), Math.cos(half).toFloat())).setTimestamp(0).build())
        }
        // The stick's answer shows as a nonzero byte 3 or byte 4 in the newest CH2 report.
        val r = writes(dongle, ch2, 1)
        assertTrue(r.last()[3].toInt() != 0 || r.last()[4].toInt() != 0)
        press(button)
    }

    @Test
    fun portraitHalvesSendTheirButtons() {
        val main = Pads.startConnected(dongle)
        // Each half is paired with the control to press on it; the four gamepad halves write to
        // CH2 and the two key halves write to CH1.
        val halves = listOf(GpXboxLeftFragment() to R.id.ivBtnLB, GpXboxRightFragment() to R.id.ivBtnRB,
            GpDsLeftFragment() to R.id.ivBtnLB, GpDsRightFragment() to R.id.ivBtnRB,
            GpKeyLeftFragment() to R.id.ivBtn11, GpKeyRightFragment() to R.id.ivBtn10)
        for ((half, id) in halves) {
            main.supportFragmentManager.beginTransaction().replace(R.id.container, half).commitNow()
            press(half.requireView().findViewById(id))
        }
        val pad = writes(dongle, ch2, 8)
        // Presses land at even indexes, each followed by its release. LB sets 1 in byte 8 and RB
        // sets 2, first for the Xbox halves and then for the DualShock halves.
        assertEquals(1, pad[0][8].toInt())
        assertEquals(2, pad[2][8].toInt())
        assertEquals(1, pad[4][8].toInt())
        assertEquals(2, pad[6][8].toInt())
        // The key halves send keyboard reports: a write that starts with 1 and has a nonzero byte
        // 3.
        assertTrue(writes(dongle, ch1, 4).any { it[0].toInt() == 1 && it[3].toInt() != 0 })
    }
}
