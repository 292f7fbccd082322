/*
 * Plays haptic feedback on the device vibrator, both as rumble driven by two channel strengths in
 * setOn and as short ticks per input type in run. init must be called before either method,
 * because the lazy vibrator reads mainActivity on first access. On each path the strength or
 * setting becomes a duration in milliseconds, and any exception thrown by vibrate is swallowed.
 */
package com.velvilio.emulkeyboard.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.appcompat.app.AppCompatActivity
import com.velvilio.emulkeyboard.GlobalSetting
import kotlin.LazyThreadSafetyMode

object ThisVibrator {
    enum class VibType {
        Keyboard,
        Mousepad,
        Gamepad
    }

    private lateinit var mainActivity: AppCompatActivity
    /**
     * NONE skips synchronization, so first access should happen on one thread. The vibrator is
     * resolved once and then cached, and reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private val vibrator: Vibrator? by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vib = mainActivity.getSystemService(AppCompatActivity.VIBRATOR_MANAGER_SERVICE)
                    as VibratorManager
            return@lazy vib.defaultVibrator
        } else {
            val vib = mainActivity.getSystemService(AppCompatActivity.VIBRATOR_SERVICE)
                    as Vibrator
            return@lazy vib
        }
    }

    fun init(activity: AppCompatActivity) {
        this.mainActivity = activity
    }

    fun setOn(left: Int, right: Int) {
        if(vibrator == null || !vibrator!!.hasVibrator()) return

        // The stronger of the two channels decides the vibration.
        var vibAmplitude = if((left > right)) left else right

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only strengths from 1 to 255 pass on this path.
            if (vibAmplitude <= 0 || vibAmplitude >= 256) return
            // Scale the channel strength by the configured amplitude
            vibAmplitude = vibAmplitude * GlobalSetting.vibrationAmplitude / 255
            // Integer division can truncate to zero: a strength of 200 with a setting of 128 gives
            // 25600 / 255 = 100, while a strength of 1 with a setting of 100 gives 0 and is
            // skipped.
            if(vibAmplitude > 0) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The timings are 0 ms off and then the scaled strength in milliseconds
                        // on, with repeat -1 playing the pattern once.
                        vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0,
                            vibAmplitude.toLong(), 0, 0), -1)
                        )
                    } else {
                        vibrator?.vibrate(VibrationEffect.createOneShot(vibAmplitude.toLong(),
                            -1
                        ))
                    }
                } catch (exception: Throwable) { }
            }
        } else {
            // Below O the raw stronger channel is used as milliseconds, with no range check or
            // scaling.
            try {
                if (vibAmplitude > 0) {
                    vibrator?.vibrate(vibAmplitude.toLong())
                }
            } catch (exception: Throwable) { }
        }
    }

    fun run(type: VibType? = null) {
        // A null type skips every per-type setting check.
        if ((type == VibType.Keyboard && !GlobalSetting.vibKeyboardEnable()) ||
            (type == VibType.Mousepad && !GlobalSetting.vibMouseEnable()) ||
            (type == VibType.Gamepad && !GlobalSetting.vibGamepadEnable())
        ) return
        if(vibrator == null || !vibrator!!.hasVibrator()) return

        // A setting of 255 gives 63 ms, and any setting below 20 gives under 5 and produces no
        // tick.
        val checkMs = GlobalSetting.vibrationAmplitude / 4
        if(checkMs >= 5) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0,
                            checkMs.toLong(), 0, 0), -1)
                        )
                    } else {
                        vibrator?.vibrate(
                            if(vibrator!!.hasAmplitudeControl())
                                VibrationEffect.createOneShot(50, GlobalSetting.vibrationAmplitude)
                            else VibrationEffect.createOneShot(
                                checkMs.toLong(),
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    }
                } else {
                    vibrator?.vibrate(checkMs.toLong())
                }
            } catch (exception: Throwable) { }
        }
    }
}
