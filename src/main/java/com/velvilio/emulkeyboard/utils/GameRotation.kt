/*
 * Turns rotation-vector sensor readings into relative mouse movement or accumulated gamepad stick
 * positions and sends them as HID reports through the main activity. init must run first to store
 * the activity. start registers the listener and resets the tracking state, but only while
 * GlobalSetting.policy_enable is true. Each sensor event converts the reading to three angles,
 * takes their change since the previous event, and handles it by the usage's report type, writing
 * the two axes into sub-usages 0 and 1. stop zeroes both axes in a final report and unregisters
 * the listener.
 */
package com.velvilio.emulkeyboard.utils

import com.velvilio.emulkeyboard.Constants
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatActivity
import com.velvilio.emulkeyboard.GlobalSetting
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.ReportType
import com.velvilio.emulkeyboard.keyinfo.Usage
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

object GameRotation {
    var isActivated = false
    var usage: Usage? = null

    /**
     * Set only by init; start, stop and the listener all call into it, so using them before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mainActivity : MainActivity
    private var sensorManager: SensorManager? = null

    /**
     * While true, events only record their angles. The first event after start is measured against
     * the zeroed angles and can give a large jump, so reports begin only once an event shows small
     * deltas: under 5 degrees on the Y and Z values, with a whole-degree change on X or Z.
     */
    private var rotationIgnore:Boolean = true
    /**
     * Angles of the previous event in radians, indexed as vectorX, vectorY, vectorZ.
     */
    private var rotationLastValue = doubleArrayOf(0.0, 0.0, 0.0)

    /**
     * When true, the X-angle change replaces the Y-angle change before scaling.
     */
    var isVertical = true
    private var mouseMoved: Boolean = true

    //for gamepad
    private var gameX = 0
    /**
     * gameX and gameY add up the stick position over all events since start.
     */
    private var gameY = 0
    private var lastStickX = 0
    /**
     * Seeded with 0xFFFF (65535) by start, outside the clamped range of ±32767, so the first
     * computed stick value always differs and is sent.
     */
    private var lastStickY = 0

    fun init(activity: AppCompatActivity)
    {
        mainActivity = activity as MainActivity
    }

    fun start(usage:Usage) {
        if(GlobalSetting.policy_enable) {
            GameRotation.usage = usage
            sensorManager =
                mainActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val s = sensorManager!!.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            sensorManager!!.registerListener(sensorListener, s, SensorManager.SENSOR_DELAY_GAME)
            isActivated = true
            // A fresh zero array, so the first delta is measured from zero and falls under
            // rotationIgnore.
            rotationLastValue = DoubleArray(3)

            gameX = 0
            gameY = 0
            lastStickX = 0xFFFF
            lastStickY = 0xFFFF
            mouseMoved = true
            rotationIgnore = true
        }
    }

    fun stop() {
        if (isActivated) {
            gameX = 0
            gameY = 0
            // Centres the device by sending zero on both axes in one report of the X sub-usage's
            // type, but only if both sub-usages exist.
            val mouseXSub = usage!!.getSubUsage(0)
            val mouseYSub = usage!!.getSubUsage(1)
            if (mouseXSub != null && mouseYSub != null ) {
                HidReport.setData(mouseXSub, 0)
                HidReport.setData(mouseYSub, 0)
                mainActivity.sendReport(mouseXSub.reportType)
            }

            sensorManager?.unregisterListener(sensorListener)
            isActivated = false
            usage = null
        }
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            if (usage!=null && event != null && event.sensor?.type == Sensor.TYPE_ROTATION_VECTOR) {
                // The first three values are the vector part of a unit quaternion; magnitude is
                // its scalar part, recovered from the unit-length rule.
                val (x,y,z) = event.values.take(3).map { it.toDouble() }
                val magnitude: Double = sqrt(
                    1.0 -
                            x.pow(2.0) -
                            y.pow(2.0) -
                            z.pow(2.0)
                )

                // Quaternion-to-Euler conversion. vectorX and vectorZ come from atan2 in (-π, π];
                // vectorY comes from asin in [-π/2, π/2].
                val vectorX = atan2(2.0 * (magnitude * x + y * z), 1.0 - 2.0 * (x.pow(2.0) + y.pow(2.0)))
                val vectorY = asin(2.0 * (magnitude * y - x * z))
                val vectorZ = atan2(2.0 * (magnitude * z + x * y), 1.0 - 2.0 * (y.pow(2.0) + z.pow(2.0)))

                var diffX2 = vectorX - rotationLastValue[0]
                var diffY2 = vectorY - rotationLastValue[1]
                var diffZ2 = vectorZ - rotationLastValue[2]
                // Wraps each delta into [-π, π] so crossing the ±π seam is not a full turn: last
                // 3.1 and now -3.1 gives -6.2, plus 2π ≈ 0.083 rad, about 4.8 degrees.
                if (diffX2 > Math.PI) {
                    diffX2 -= 2 * Math.PI
                } else if (diffX2 < -Math.PI) {
                    diffX2 += 2 * Math.PI
                }
                if (diffY2 > Math.PI) {
                    diffY2 -= 2 * Math.PI
                } else if (diffY2 < -Math.PI) {
                    diffY2 += 2 * Math.PI
                }
                if (diffZ2 > Math.PI) {
                    diffZ2 -= 2 * Math.PI
                } else if (diffZ2 < -Math.PI) {
                    diffZ2 += 2 * Math.PI
                }

                // Radians to degrees; the X and Z changes are negated.
                var repX = -diffX2 * 360 / 2 / Math.PI
                var repY = diffY2 * 360 / 2 / Math.PI
                var repZ = -diffZ2 * 360 / 2 / Math.PI

                if(isVertical) repY=repX

                if(rotationIgnore)
                {
                    if(Math.abs(repY) < 5 && Math.abs(repZ) < 5 && ((repX.toInt()!=0) || (repZ.toInt()!=0))) rotationIgnore=false
                }
                else {
                    val mouseXSub = usage!!.getSubUsage(0)
                    val mouseYSub = usage!!.getSubUsage(1)
                    if (mouseXSub != null && mouseYSub != null ) {
                        when (usage!!.reportType) {
                            ReportType.Mouse -> {
                                // With sensRotation and sensMouse both 10, a 2 degree change gives
                                // 2*10*10*5/100 = 10. toInt truncates toward zero, so a result
                                // under 1 becomes 0.
                                var xPos = repY * GlobalSetting.sensRotation * GlobalSetting.sensMouse * 5 / 100
                                var yPos = repZ * GlobalSetting.sensRotation * GlobalSetting.sensMouse * 5 / 100

                                var xPosI = xPos.toInt()
                                var yPosI = yPos.toInt()

                                if (yPosI > Constants.MaxValue_Mouse) yPosI = Constants.MaxValue_Mouse
                                if (yPosI < -Constants.MaxValue_Mouse) yPosI = -Constants.MaxValue_Mouse

                                if (xPosI > Constants.MaxValue_Mouse) xPosI = Constants.MaxValue_Mouse
                                if (xPosI < -Constants.MaxValue_Mouse) xPosI = -Constants.MaxValue_Mouse

                                // Nothing is sent when both axes truncate to zero. Sub-usage 0
                                // gets the Z-derived value and sub-usage 1 the Y-derived value.
                                if(yPosI != 0 || xPosI != 0) {
                                    HidReport.setData(mouseXSub, yPosI)
                                    HidReport.setData(mouseYSub, xPosI)

                                    mainActivity.sendReport(mouseXSub.reportType)
                                }

                                if (mouseMoved == true && yPosI == 0 && xPosI == 0) mouseMoved = false
                                else mouseMoved = true
                            }

                            ReportType.GamepadIn -> {

                                val xDiffMax = 32767.0
                                val yDiffMax = 90.0

                                // 90 degrees of change span the full 32767 range at sensRotation
                                // 10. A 1 degree change then adds 32767*1/90*10/10 ≈ 364.07,
                                // truncated to 364.
                                gameX += (xDiffMax * repZ / yDiffMax * GlobalSetting.sensRotation / 10).toInt()
                                gameY += (xDiffMax * repY / yDiffMax * GlobalSetting.sensRotation / 10).toInt()

                                // the accumulated position stays unclamped, only the reported stick value is clamped
                                val stickX = if (gameX > 32767) 32767 else if (gameX < -32767) -32767 else gameX
                                val stickY = if (gameY > 32767) 32767 else if (gameY < -32767) -32767 else gameY

                                // Sends only when the clamped stick value changes, so holding
                                // still past the limit sends no repeats.
                                if (lastStickX != stickX || lastStickY != stickY) {
                                    HidReport.setData(mouseXSub, stickX)
                                    HidReport.setData(mouseYSub, stickY)
                                    mainActivity.sendReport(mouseXSub.reportType)

                                    lastStickX = stickX
                                    lastStickY = stickY
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // Stored on every accepted event, ignored ones included, so each delta covers
                // exactly one sensor interval.
                rotationLastValue[0] = vectorX
                rotationLastValue[1] = vectorY
                rotationLastValue[2] = vectorZ
            }
        }
    }
}
