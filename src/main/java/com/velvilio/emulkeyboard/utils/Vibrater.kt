/*
 * Drives the device vibrator for short haptic pulses: run gives per-input-type feedback gated by
 * the user's settings, and setOn turns a left/right motor level pair into one pulse. init must be
 * called before either, because the vibrator service is fetched lazily from that activity on first
 * use.
 */
package com.velvilio.emulkeyboard.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import com.velvilio.emulkeyboard.GlobalSetting
import kotlin.LazyThreadSafetyMode

object Vibrater {
    enum class VibType {
        Keyboard,
        Mousepad,
        Gamepad,
    }

    private lateinit var activity: AppCompatActivity
    private val vibrator : Vibrator? by lazy(LazyThreadSafetyMode.NONE) {
        activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun init(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun run(type: VibType? = null) {
        // A null type passes this check whatever the settings are.
        if(type==VibType.Keyboard && !GlobalSetting.vibKeyboardEnable() || type==VibType.Mousepad && !GlobalSetting.vibMouseEnable() || type==VibType.Gamepad && !GlobalSetting.vibGamepadEnable())
            return
        vibrator?.let {
            if(it.hasVibrator()) {
                // The duration in ms is a quarter of the amplitude, e.g. amplitude 200 gives a 50
                // ms pulse; amplitudes below 4 give 0 and no vibration.
                val tim = GlobalSetting.vibrationAmplitude/4
                if(tim>0) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        it.vibrate(VibrationEffect.createOneShot(tim.toLong(), GlobalSetting.vibrationAmplitude))
                    else
                        it.vibrate(tim.toLong())
                }
            }
        }
    }

    fun setOn(left: Int, right: Int) {
        vibrator?.let {
            if(it.hasVibrator()) {
                // Only the stronger of the two motor levels is used.
                val level: Int = if (right >= left) right else left
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(level in 1..255) {
                        // Scales the level into a duration, e.g. level 128 with amplitude 200
                        // gives 25600/255 = 100 ms.
                        val tim = level * GlobalSetting.vibrationAmplitude / 255
                        if (tim > 0)
                            it.vibrate(VibrationEffect.createOneShot(tim.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                } else {
                    if(level>0)
                        // Without amplitude control on older Android versions, the level itself is
                        // used as the duration in milliseconds.
                        it.vibrate(level.toLong())
                }
            }
        }
    }
}
