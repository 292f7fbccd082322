/*
 * Exercises the mouse pages of the connected app: the pointer pad, the buttons and hold toggle,
 * the wheel bar and knob, the drawer switch that moves the buttons, the rotation pointer, the pen
 * page and vibration. Each test starts the app on a fresh DongleStandIn, acts on views through the
 * Pads helpers and reads the reports written to CH1, whose first byte is 3 for mouse reports and 4
 * for pen reports here. Timed gestures go through touchAt, so the listeners see chosen event
 * times, and GlobalSetting flags and stored preferences are read back directly.
 */
package com.velvilio.emulkeyboard

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch
import com.velvilio.emulkeyboard.Pads.bytes
import com.velvilio.emulkeyboard.Pads.touch
import com.velvilio.emulkeyboard.Pads.touchAt
import com.velvilio.emulkeyboard.Pads.writes
import com.velvilio.emulkeyboard.ble.GattInfo
import com.velvilio.emulkeyboard.ui.mouse.MousePointerFragment
import com.velvilio.emulkeyboard.ui.mouse.MouseTipFragment
import com.velvilio.emulkeyboard.utils.GameRotation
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class MouseTest {
    private val dongle = DongleStandIn()
    private val ch1 = GattInfo.CLIENT_CHARACTERISTIC_CH1

    /** Sub-window 2 shows the mouse page at start. */
    private fun mousePage(main: MainActivity) = Pads.fragmentView(main, MousePointerFragment::class.java)

    /**
     * Splits a value into two bytes, low byte first; the masks keep the two's-complement bits, so
     * -6 gives 250, 255 and 1200 gives 176, 4.
     */
    private fun le16(v: Int) = intArrayOf(v and 0xFF, (v shr 8) and 0xFF)

    @Test
    fun pointerMovesScaledAndSplitTapsClickAndTapDragHolds() {
        val main = Pads.startConnected(dongle)
        val speed = main.findViewById<SeekBar>(R.id.sbSpeedMouse)
        // The listener is also called by hand with fromUser true, as a drag on the bar would call
        // it; at 60 the pointer moves twice the finger distance in the reports below.
        speed.progress = 60
        shadowOf(speed).onSeekBarChangeListener.onProgressChanged(speed, 60, true)
        val pad = mousePage(main).findViewById<View>(R.id.ivMousepad)
        val t = SystemClock.uptimeMillis()
        touchAt(pad, MotionEvent.ACTION_DOWN, 10f, 10f, t)
        // The move to the same point and the 2 px step right send nothing, so r[0] is measured
        // from 12,10 to 17,7.
        touchAt(pad, MotionEvent.ACTION_MOVE, 10f, 10f, t + 20)
        touchAt(pad, MotionEvent.ACTION_MOVE, 12f, 10f, t + 40)
        touchAt(pad, MotionEvent.ACTION_MOVE, 17f, 7f, t + 60)
        // The 1200 px jump doubles to 2400 and arrives as two reports of 1200 each, r[1] and r[2].
        touchAt(pad, MotionEvent.ACTION_MOVE, 1217f, 7f, t + 80)
        touchAt(pad, MotionEvent.ACTION_UP, 1217f, 7f, t + 100)
        val r = writes(dongle, ch1, 3)
        // 5 right, 3 up at double speed; then 1200 right, doubled, sent in two halves.
        assertArrayEquals(bytes(3, 0, *le16(10), *le16(-6), 0), r[0])
        assertArrayEquals(bytes(3, 0, *le16(1200), 0, 0, 0), r[1])
        assertArrayEquals(bytes(3, 0, *le16(1200), 0, 0, 0), r[2])
        // Tap: left click, released 300 ms later.
        dongle.clearWrites()
        // The writes were cleared just before, so the tap's press and release are c[0] and c[1].
        Pads.tap(pad)
        var c = writes(dongle, ch1, 2)
        assertArrayEquals(bytes(3, 1, 0, 0, 0, 0, 0), c[0])
        assertArrayEquals(bytes(3, 0, 0, 0, 0, 0, 0), c[1])
        // Tap, then touch again at once and drag: the button stays down until the finger lifts.
        dongle.clearWrites()
        val t2 = SystemClock.uptimeMillis()
        // Down and up 50 ms apart, then down again 50 ms later, count as a tap followed by a drag,
        // and the first report already holds the left button.
        touchAt(pad, MotionEvent.ACTION_DOWN, 50f, 50f, t2)
        touchAt(pad, MotionEvent.ACTION_UP, 50f, 50f, t2 + 50)
        touchAt(pad, MotionEvent.ACTION_DOWN, 50f, 50f, t2 + 100)
        touchAt(pad, MotionEvent.ACTION_MOVE, 50f, 50f, t2 + 120)
        // As in the first drag, the step from 50 to 60 sends nothing; the step from 60 to 70,
        // doubled, gives the 20 in c[1], and the button bit stays set.
        touchAt(pad, MotionEvent.ACTION_MOVE, 60f, 50f, t2 + 140)
        touchAt(pad, MotionEvent.ACTION_MOVE, 70f, 50f, t2 + 160)
        // Lifting at 500 ms lets the button go, which gives the all-zero c[2].
        touchAt(pad, MotionEvent.ACTION_UP, 70f, 50f, t2 + 500)
        c = writes(dongle, ch1, 3)
        assertArrayEquals(bytes(3, 1, 0, 0, 0, 0, 0), c[0])
        assertArrayEquals(bytes(3, 1, *le16(20), 0, 0, 0), c[1])
        assertArrayEquals(bytes(3, 0, 0, 0, 0, 0, 0), c[2])
    }

    @Test
    fun buttonsAndHoldTogglesReleasedOnPause() {
        // The controller is kept so the activity can be paused later in the test.
        val controller = Pads.startConnectedController(dongle)
        val page = mousePage(controller.get())
        val right = page.findViewById<View>(R.id.ivMouseRight)
        touch(right, MotionEvent.ACTION_DOWN)
        touch(right, MotionEvent.ACTION_UP)
        val center = page.findViewById<View>(R.id.ivMouseCenter)
        touch(center, MotionEvent.ACTION_DOWN)
        touch(center, MotionEvent.ACTION_UP)
        // The right press sets 2 and the center press sets 4 in the second byte; r[3], the center
        // release, is not checked.
        var r = writes(dongle, ch1, 4)
        assertArrayEquals(bytes(3, 2, 0, 0, 0, 0, 0), r[0])
        assertArrayEquals(bytes(3, 0, 0, 0, 0, 0, 0), r[1])
        assertArrayEquals(bytes(3, 4, 0, 0, 0, 0, 0), r[2])
        // A click on the hold toggle latches the left button in the fifth report and marks the
        // view activated.
        page.findViewById<View>(R.id.ivHoldLeft).performClick()
        r = writes(dongle, ch1, 5)
        assertArrayEquals(bytes(3, 1, 0, 0, 0, 0, 0), r[4])
        assertTrue(page.findViewById<View>(R.id.ivHoldLeft).isActivated)
        // Pausing the activity sends the all-zero report that lets the held button go.
        controller.pause()
        r = writes(dongle, ch1, 6)
        assertArrayEquals(bytes(3, 0, 0, 0, 0, 0, 0), r[5])
    }

    @Test
    fun wheelBarKnobAndTheirSwitch() {
        val main = Pads.startConnected(dongle)
        val page = mousePage(main)
        val bar = page.findViewById<ViewGroup>(R.id.ivWheel)
        // One click on the up half brings at least three reports, and each of the first three has
        // a nonzero seventh byte.
        bar.findViewById<View>(R.id.ivBtnUp).performClick()
        var r = writes(dongle, ch1, 3)
        assertTrue(r.take(3).all { it[6] != 0.toByte() })
        // Dragging the bar down by 60 px scrolls 3 steps.
        dongle.clearWrites()
        val t = SystemClock.uptimeMillis()
        val mid = bar.height / 2f
        touchAt(bar, MotionEvent.ACTION_DOWN, 10f, mid, t)
        touchAt(bar, MotionEvent.ACTION_MOVE, 10f, mid + 60, t + 20)
        r = writes(dongle, ch1, 1)
        // Three steps down show as 0xFD, which is -3 as a signed byte, so scrolling down is
        // negative.
        assertArrayEquals(bytes(3, 0, 0, 0, 0, 0, 0xFD), r[0])
        touchAt(bar, MotionEvent.ACTION_UP, 10f, mid + 60, t + 40)
        // A tap on the bar's centre switches to the knob, and the choice is kept.
        touchAt(bar, MotionEvent.ACTION_DOWN, 10f, bar.height / 2f, t + 1000)
        touchAt(bar, MotionEvent.ACTION_UP, 10f, bar.height / 2f, t + 1050)
        val knob = page.findViewById<View>(R.id.knobWheel)
        // Polled until the knob shows and the bar is gone; WHEEL_ROUND holds the stored choice.
        assertTrue(AppHost.waitUntil { knob.visibility == View.VISIBLE && bar.visibility == View.GONE })
        assertTrue(Prefiles.getBoolean("WHEEL_ROUND", false))
        // Circling the knob scrolls.
        dongle.clearWrites()
        val cx = knob.width / 2f
        val cy = knob.height / 2f
        // The finger starts 40 px right of the centre, moves in eight 20-degree steps to 160
        // degrees and lifts straight below the centre; the test needs only some nonzero wheel
        // byte, not a particular sign.
        touchAt(knob, MotionEvent.ACTION_DOWN, cx + 40, cy, t + 2000)
        for (i in 1..8) {
            val a = Math.toRadians(i * 20.0)
            touchAt(knob, MotionEvent.ACTION_MOVE, cx + 40 * Math.cos(a).toFloat(), cy + 40 * Math.sin(a).toFloat(), t + 2000 + i * 20L)
        }
        touchAt(knob, MotionEvent.ACTION_UP, cx, cy + 40, t + 2200)
        assertTrue(writes(dongle, ch1, 1).any { it[6] != 0.toByte() })
    }

    @Test
    fun mouseButtonsStandAboveThePadAndMoveBelowByTheDrawerSetting() {
        val main = Pads.startConnected(dongle)
        val page = mousePage(main)
        val buttons = page.findViewById<View>(R.id.vgButton)
        val pad = page.findViewById<View>(R.id.vgPad)
        fun above() = Pads.onScreen(buttons).bottom <= Pads.onScreen(pad).top
        fun below() = Pads.onScreen(buttons).top >= Pads.onScreen(pad).bottom
        // The pad.height > 0 check waits for layout: before it, both rects are empty at 0, and
        // above() would pass at once.
        assertTrue(AppHost.waitUntil { pad.height > 0 && above() })
        // The drawer's mouse-key-down switch moves the buttons below the pad, and clearing it
        // moves them back above.
        main.findViewById<View>(R.id.itemMouseKeyDown).findViewById<Switch>(R.id.swOnOff).isChecked = true
        assertTrue(AppHost.waitUntil { below() })
        main.findViewById<View>(R.id.itemMouseKeyDown).findViewById<Switch>(R.id.swOnOff).isChecked = false
        assertTrue(AppHost.waitUntil { above() })
    }

    /**
     * Sends one rotation-vector event for a turn of yawDegrees about the z axis: the values are
     * the quaternion x, y, z, w, so only z = sin(half) and w = cos(half) are nonzero; 2 degrees
     * gives about 0.0175 and 0.99985.
     */
    private fun rotate(sensorManager: SensorManager, yawDegrees: Double) {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val half = Math.toRadians(yawDegrees) / 2
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
            .setValues(floatArrayOf(0f, 0f, Math.sin(half).toFloat(), Math.cos(half).toFloat())).setTimestamp(0).build())
    }

    @Test
    fun airMouseMovesThePointerOnlyWithConsent() {
        val main = Pads.startConnected(dongle)
        val sensors = main.getSystemService(SensorManager::class.java)
        val button = mousePage(main).findViewById<View>(R.id.ivRotation)
        // With policy consent off, the button toggle is refused and GameRotation stays inactive.
        GlobalSetting.policy_enable = false
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
        assertFalse(GameRotation.isActivated)
        GlobalSetting.policy_enable = true
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
        assertTrue(GameRotation.isActivated)
        // Three events 2 degrees apart, all with timestamp 0, together bring at least one report.
        rotate(sensors, 0.0)
        rotate(sensors, 2.0)
        rotate(sensors, 4.0)
        val r = writes(dongle, ch1, 1)
        // Turning the phone moves the pointer across, at the rotation and mouse sensitivities.
        val x = (r[0][2].toInt() and 0xFF) or (r[0][3].toInt() shl 8)
        // Byte 3 is not masked, so its sign reaches the top bits: the bytes 0xA6, 0xFF give 166 or
        // -256, which is -90 and falls inside the range.
        assertTrue("$x", x in -92..-88)
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
        assertFalse(GameRotation.isActivated)
    }

    @Test
    fun touchPenSendsAbsolutePositionsTipAndBarrel() {
        val main = Pads.startConnected(dongle)
        // commitNow swaps the pen page into the main container before its view is looked up.
        main.supportFragmentManager.beginTransaction().replace(R.id.container, MouseTipFragment()).commitNow()
        val page = Pads.fragmentView(main, MouseTipFragment::class.java)
        val pad = page.findViewById<View>(R.id.ivTouchpad)
        val t = SystemClock.uptimeMillis()
        touchAt(pad, MotionEvent.ACTION_DOWN, pad.width / 4f, pad.height / 4f, t)
        touchAt(pad, MotionEvent.ACTION_MOVE, pad.width / 2f, pad.height / 2f, t + 20)
        // Pen reports are picked out of CH1 by their first byte, 4, and awaited by polling.
        assertTrue(AppHost.waitUntil { dongle.reportsTo(ch1).any { it[0].toInt() == 4 } })
        var r = dongle.reportsTo(ch1).filter { it[0].toInt() == 4 }
        assertEquals(1, r[0][1].toInt())
        // Both coordinates are read unsigned, low byte first, and the move to the pad's centre
        // must land near 1920 by 1080.
        val x = (r[0][2].toInt() and 0xFF) or ((r[0][3].toInt() and 0xFF) shl 8)
        val y = (r[0][4].toInt() and 0xFF) or ((r[0][5].toInt() and 0xFF) shl 8)
        assertTrue("$x,$y", x in 1900..1940 && y in 1060..1100)
        touchAt(pad, MotionEvent.ACTION_UP, pad.width / 2f, pad.height / 2f, t + 40)
        // The barrel toggle goes into the report; the tip toggle draws while moving.
        dongle.clearWrites()
        page.findViewById<View>(R.id.ivBtnBarrel).performClick()
        assertTrue(AppHost.waitUntil { dongle.reportsTo(ch1).any { it[0].toInt() == 4 } })
        r = dongle.reportsTo(ch1).filter { it[0].toInt() == 4 }
        // Bit 4 of the second byte follows the barrel toggle, and the last pen report must carry
        // it.
        assertEquals(4, r.last()[1].toInt() and 4)
        page.findViewById<View>(R.id.ivBtnTip).performClick()
        dongle.clearWrites()
        touchAt(pad, MotionEvent.ACTION_DOWN, 10f, 10f, t + 1000)
        touchAt(pad, MotionEvent.ACTION_MOVE, 30f, 30f, t + 1020)
        assertTrue(AppHost.waitUntil { dongle.reportsTo(ch1).any { it[0].toInt() == 4 } })
        r = dongle.reportsTo(ch1).filter { it[0].toInt() == 4 }
        // The value 7 is 1 | 2 | 4: the barrel bit set earlier is still on, next to the two lower
        // bits.
        assertEquals(7, r[0][1].toInt())
        // Lifting the finger ends the pen's resend loop.
        touchAt(pad, MotionEvent.ACTION_UP, 30f, 30f, t + 1040)
    }

    @Test
    fun vibrationPerCategoryWithItsStrength() {
        val main = Pads.startConnected(dongle)
        val page = mousePage(main)
        // reset clears the recorded vibration, so each check sees only the next one.
        ShadowVibrator.reset()
        touch(page.findViewById(R.id.ivMouseLeft), MotionEvent.ACTION_DOWN)
        touch(page.findViewById(R.id.ivMouseLeft), MotionEvent.ACTION_UP)
        val vibrator = main.getSystemService(android.os.Vibrator::class.java)
        assertTrue(shadowOf(vibrator).isVibrating)
        // The total of the pattern stands for the pulse length that the stronger setting is
        // compared against.
        val first = shadowOf(vibrator).pattern.sum()
        // Stronger setting: longer pulse.
        val amp = main.findViewById<SeekBar>(R.id.sbAmplitude)
        amp.progress = 255
        shadowOf(amp).onSeekBarChangeListener.onProgressChanged(amp, 255, true)
        ShadowVibrator.reset()
        touch(page.findViewById(R.id.ivMouseRight), MotionEvent.ACTION_DOWN)
        touch(page.findViewById(R.id.ivMouseRight), MotionEvent.ACTION_UP)
        assertTrue(shadowOf(vibrator).pattern.sum() > first)
        // Mouse vibration off in the drawer: the mouse no longer vibrates, the keyboard still does.
        main.findViewById<View>(R.id.btnVibMouse).performClick()
        ShadowVibrator.reset()
        touch(page.findViewById(R.id.ivMouseCenter), MotionEvent.ACTION_DOWN)
        touch(page.findViewById(R.id.ivMouseCenter), MotionEvent.ACTION_UP)
        assertFalse(shadowOf(vibrator).isVibrating)
        assertFalse(GlobalSetting.vibMouseEnable())
        assertTrue(GlobalSetting.vibKeyboardEnable())
    }
}
