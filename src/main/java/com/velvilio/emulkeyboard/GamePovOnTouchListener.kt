/*
 * Turns touches on a directional pad into HID input: four arrow keys or an eight-way hat switch,
 * depending on the usage the listener was built with. onTouch converts the touch point to a
 * distance and angle and picks a direction index. It then lights the matching images in ivBotton
 * and passes the index to a local handler. The handlers compare the index with lastValue, which
 * persists across events, so a report goes to HidReport and is sent through the activity only when
 * the direction changes. Lifting or cancelling the touch feeds 0, which clears the direction.
 */
package com.velvilio.emulkeyboard

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.velvilio.emulkeyboard.dev.HidReport
import com.velvilio.emulkeyboard.hid.NewUsage
import com.velvilio.emulkeyboard.utils.Vibrater

class GamePovOnTouchListener(
    val activity: MainActivity,
    val usage: NewUsage,
    private val ivBotton: List<ImageView>
) : View.OnTouchListener {

    /**
     * Last direction index handled, shared by both handlers, so repeated MOVE events in the same
     * sector send nothing.
     */
    private var lastValue = CacheData()

    override fun onTouch(
        view: View, event: MotionEvent
    ): Boolean {

        // Writes the index itself as the hat value, with 0 for released and 1 to 8 for the sectors
        // chosen below. It sends the report and vibrates only for a non-zero direction.
        val onHatSwitch = fun(value: Int) {
            if (lastValue.v != value && value <= 8) {
                lastValue.v = value
                HidReport.setData(usage.type, usage.usage, value)
                activity.sendReport(usage.type)
                if (value != 0) {
                    Vibrater.run(Vibrater.VibType.Gamepad)
                }
            }
        }

        // Arrow mode reports keys, not a value. All four arrow usages are removed first so that
        // only one is held, then the one matching the index is set. With 0 no key is set, but the
        // report is still sent, which releases the previous arrow.
        val onArrows = fun(value: Int) {
            if (lastValue.v != value && value <= 4) {
                lastValue.v = value

                if (NewUsage.CS_UpArrow == usage) {
                    val tf: NewUsage? = when (value) {
                        1 -> {
                            NewUsage.CS_UpArrow
                        }
                        2 -> {
                            NewUsage.CS_RightArrow
                        }
                        3 -> {
                            NewUsage.CS_DownArrow
                        }
                        4 -> {
                            NewUsage.CS_LeftArrow
                        }
                        else -> null
                    }
                    HidReport.removeData(usage.type, NewUsage.CS_UpArrow.usage)
                    HidReport.removeData(usage.type, NewUsage.CS_RightArrow.usage)
                    HidReport.removeData(usage.type, NewUsage.CS_DownArrow.usage)
                    HidReport.removeData(usage.type, NewUsage.CS_LeftArrow.usage)
                    if (tf != null) {
                        HidReport.setData(usage.type, tf.usage)
                        if (value != 0) {
                            Vibrater.run(Vibrater.VibType.Keyboard)
                        }
                    }
                    activity.sendReport(usage.type)
                }
            }
        }

        if (NewUsage.CS_UpArrow == usage) {
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ivBotton[0].setPressed(false)
                    ivBotton[1].setPressed(false)
                    ivBotton[2].setPressed(false)
                    ivBotton[3].setPressed(false)
                    onArrows(0)
                }
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> {

                    val value: Int
                    // Distances outside 0.2 to 1.5, both exclusive, count as no direction, giving
                    // a dead zone at the centre and ignoring touches far off the pad.
                    val p = Calculation.rectPovToPolar(view.width, event.x, event.y)
                    if (p.d > 0.2 && p.d < 1.5) {
                        // Radians to degrees, e.g. an angle of -π/2 gives -90, which falls in the
                        // UP sector below.
                        val a = p.a / Math.PI * 180
                        // The strict bounds leave the exact diagonals unassigned, so a = 45
                        // matches no range, yields 0 and releases the arrow.
                        when {
                            a > -135 && a < -45 -> {
                                value = 1
                            }//UP
                            a > -45 && a < 45 -> {
                                value = 2
                            }//Right
                            a > 45 && a < 135 -> {
                                value = 3
                            }//DOWN
                            a > 135 || a < -135 -> {
                                value = 4
                            }//Left
                            else -> value = 0
                        }
                    } else {
                        value = 0
                    }

                    // ivBotton needs at least four images, in the up, right, down, left order of
                    // indices 1 to 4.
                    ivBotton[0].setPressed(value == 1)
                    ivBotton[1].setPressed(value == 2)
                    ivBotton[2].setPressed(value == 3)
                    ivBotton[3].setPressed(value == 4)
                    onArrows(value)
                }
                else -> return false
            }
            // DOWN, MOVE, UP and CANCEL are consumed; any other action returned false above.
            return true
        }

        if (NewUsage.GAME_GD_HatSwitch == usage) {
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ivBotton[0].setPressed(false)
                    ivBotton[1].setPressed(false)
                    ivBotton[2].setPressed(false)
                    ivBotton[3].setPressed(false)
                    onHatSwitch(0)
                }
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> {

                    val value: Int
                    val p = Calculation.rectPovToPolar(view.width, event.x, event.y)
                    if (p.d > 0.2 && p.d < 1.5) {
                        val a = p.a / Math.PI * 180
                        // The diagonal ranges are inclusive, so every angle maps to a direction,
                        // e.g. a = 45 gives 4 and a = -65 gives 2.
                        when {
                            a > -115 && a < -65 -> {
                                value = 1
                            }//UP
                            a >= -65 && a <= -25 -> {
                                value = 2
                            }//Right-up
                            a > -25 && a < 25 -> {
                                value = 3
                            }//Right
                            a >= 25 && a <= 65 -> {
                                value = 4
                            }//Right-down
                            a > 65 && a < 115 -> {
                                value = 5
                            }//Down
                            a >= 115 && a <= 155 -> {
                                value = 6
                            }//Left-down
                            a > 155 || a < -155 -> {
                                value = 7
                            }//Left
                            a >= -155 && a <= -115 -> {
                                value = 8
                            }//Left-up
                            else -> value = 0
                        }
                    } else {
                        value = 0
                    }

                    // Each image lights for its own direction and both neighbouring diagonals,
                    // e.g. value 2 lights ivBotton[0] and ivBotton[1] together.
                    ivBotton[0].setPressed(value == 8 || value == 1 || value == 2)
                    ivBotton[1].setPressed(value == 2 || value == 3 || value == 4)
                    ivBotton[2].setPressed(value == 4 || value == 5 || value == 6)
                    ivBotton[3].setPressed(value == 6 || value == 7 || value == 8)
                    onHatSwitch(value)
                }
                else -> return false
            }
            return true
        }
        // Any other usage is left unhandled, so the event passes on.
        return false
    }
}
