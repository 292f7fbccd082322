/*
 * Turns a touch position on a square pad view into a direction code and reports changes to the HID
 * layer. Each down or move event is converted to polar form, filtered by distance and mapped to 4
 * or 8 angle sectors. Only when the code differs from the cached one does it update the four
 * button views, set or clear HID data and send a report through the activity. Lifting or
 * cancelling the touch resets the cache to 0, releases all buttons and sends a released report.
 */
package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.keyinfo.Usage
import com.velvilio.emulkeyboard.keyinfo.UsagePage
import com.velvilio.emulkeyboard.utils.ThisVibrator

/**
 * ivBotton must hold at least four views, indexed 0 to 3 as the four directions. doubleKeyEnable
 * selects eight sectors, where a diagonal presses its two neighbours, instead of four sectors.
 */
class PovOnTouchListener(
    val activity: MainActivity,
    val usage: Usage,
    private val ivBotton: List<View>,
    private val doubleKeyEnable: Boolean = false
) : View.OnTouchListener {
    /**
     * Holds the last handled direction code in v. Comparing against it means a report goes out
     * only when the sector changes, not on every move event.
     */
    private var lastValue = CacheData()

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
            // polar.a is used below as an angle in radians and polar.d as a distance. A d outside
            // the open range 0.3 to 1.2 gives code 0, so the centre and the outer edge both count
            // as released.
            val polar = Calculation.rectPovToPolar(v.width, e.x, e.y)
            val value: Int

            if (doubleKeyEnable) {
                //변환을 쉽게 하기 위해 degree로 전환
                if (polar.d > 0.3 && polar.d < 1.2) {
                    val degree = polar.a / Math.PI * 180.0
                    // Around -90 degrees gives 1, -45 gives 2, 0 gives 3, 45 gives 4, 90 gives 5,
                    // 135 gives 6, 180 gives 7 and -135 gives 8. Odd codes are 50-degree bands on
                    // the axes and even codes are 40-degree diagonals.
                    value = if (degree > -115 && degree < -65) {
                        1
                    } else if (degree >= -65 && degree <= -25) {
                        2
                    } else if (degree > -25 && degree < 25) {
                        3
                    } else if (degree >= 25 && degree <= 65) {
                        4
                    } else if (degree > 65 && degree < 115) {
                        5
                    } else if (degree >= 115 && degree <= 155) {
                        6
                    } else if (degree > 155 || degree < -155) {
                        7
                    } else if (degree >= -155 && degree < -115) {
                        8
                    } else {
                        0
                    }
                } else value = 0
            } else {
                if (polar.d > 0.3 && polar.d < 1.2) {
                    val degree = polar.a / Math.PI * 180.0
                    // Four 90-degree sectors: -90 gives 1, 0 gives 2, 90 gives 3 and 180 gives 4.
                    value = if (degree > -135 && degree < -45) {
                        1
                    } else if (degree > -45 && degree < 45) {
                        2
                    } else if (degree > 45 && degree < 135) {
                        3
                    } else if (degree > 135 || degree < -135) {
                        4
                    } else {
                        0
                    }
                } else value = 0
            }
            if (lastValue.v != value) {
                lastValue.v = value

                // With a defined usage page the whole pad is one usage whose value is the
                // direction code itself. Otherwise each direction is a separate sub-usage handled
                // like a key.
                if (usage.usage_page != UsagePage.Undefined) {

                    if (doubleKeyEnable) {
                        // Each button lights for its own axis code and for the two diagonals
                        // beside it; for example, code 2 presses buttons 0 and 1.
                        ivBotton[0].isPressed = value == 8 || value == 1 || value == 2
                        ivBotton[1].isPressed = value == 2 || value == 3 || value == 4
                        ivBotton[2].isPressed = value == 4 || value == 5 || value == 6
                        ivBotton[3].isPressed = value == 6 || value == 7 || value == 8
                    } else {
                        ivBotton[0].isPressed = value == 1
                        ivBotton[1].isPressed = value == 2
                        ivBotton[2].isPressed = value == 3
                        ivBotton[3].isPressed = value == 4
                    }

                    HidReport.setData(usage, value)
                    activity.sendReport(usage.reportType)

                    if(value != 0) //0이면 0이 보내졌지 눌렸다가 때진게 아닙니다.
                        ThisVibrator.run(ThisVibrator.VibType.Gamepad)

                } else {
                    // All four sub-usages are removed first, so the keys of the previous direction
                    // are released before the new ones are set.
                    val u0 = usage.getSubUsage(0)
                    val u1 = usage.getSubUsage(1)
                    val u2 = usage.getSubUsage(2)
                    val u3 = usage.getSubUsage(3)
                    if (u0 != null)
                        HidReport.removeData(u0)
                    if (u1 != null)
                        HidReport.removeData(u1)
                    if (u2 != null)
                        HidReport.removeData(u2)
                    if (u3 != null)
                        HidReport.removeData(u3)

                    if (doubleKeyEnable) {
                        // Diagonal codes set both neighbouring sub-usages; for example, code 4
                        // sets u1 and u2. Null entries are skipped when data is set.
                        val list = when (value) {
                            1 -> listOf(u0)
                            2 -> listOf(u0, u1)
                            3 -> listOf(u1)
                            4 -> listOf(u1, u2)
                            5 -> listOf(u2)
                            6 -> listOf(u2, u3)
                            7 -> listOf(u3)
                            8 -> listOf(u0, u3)
                            else -> emptyList()
                        }

                        ivBotton[0].isPressed = list.contains(u0)
                        ivBotton[1].isPressed = list.contains(u1)
                        ivBotton[2].isPressed = list.contains(u2)
                        ivBotton[3].isPressed = list.contains(u3)

                        list.forEach {
                            if (it != null) {
                                HidReport.setData(it)
                            }
                        }

                    } else {
                        // Code 0 yields null, so nothing is set and only the removals above take
                        // effect.
                        val u = when (value) {
                            1 -> u0
                            2 -> u1
                            3 -> u2
                            4 -> u3
                            else -> null
                        }
                        ivBotton[0].isPressed = u0 == u
                        ivBotton[1].isPressed = u1 == u
                        ivBotton[2].isPressed = u2 == u
                        ivBotton[3].isPressed = u3 == u

                        if (u != null)
                            HidReport.setData(u)
                    }

                    if(value != 0) //0이면 0이 보내졌지 눌렸다가 때진게 아닙니다.
                        ThisVibrator.run(ThisVibrator.VibType.Keyboard)

                    // The report type for all four sub-usages is taken from u0 only.
                    activity.sendReport(u0?.reportType)

                }

            }
            // Consuming down and move events keeps the rest of the gesture coming to this
            // listener.
            return true
        } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            // Resetting the cache makes the next press re-send its direction, even when it matches
            // the one before the release.
            lastValue.v = 0
            ivBotton[0].isPressed = false
            ivBotton[1].isPressed = false
            ivBotton[2].isPressed = false
            ivBotton[3].isPressed = false

            if (usage.usage_page != UsagePage.Undefined) {
                HidReport.setData(usage, 0)
                activity.sendReport(usage.reportType)
            } else {
                val u0 = usage.getSubUsage(0)
                val u1 = usage.getSubUsage(1)
                val u2 = usage.getSubUsage(2)
                val u3 = usage.getSubUsage(3)
                if (u0 != null)
                    HidReport.removeData(u0)
                if (u1 != null)
                    HidReport.removeData(u1)
                if (u2 != null)
                    HidReport.removeData(u2)
                if (u3 != null)
                    HidReport.removeData(u3)

                activity.sendReport(u0?.reportType)
            }
            return true
        } else {
            // Any other action is left unconsumed.
            return false
        }
    }
}
