/*
 * Shows the Bluetooth LE state as an image. Each update call picks a drawable for the given
 * BleStatus and either clears the animation or starts one shared, preloaded rotation. The last
 * status is cached, so repeating a status does nothing.
 */
package com.velvilio.emulkeyboard.ble

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

import com.velvilio.emulkeyboard.R

class BleStatusView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    /**
     * Starts at INVALID, so a first update(INVALID) returns at once and leaves whatever image the
     * layout set.
     */
    private var blestaus = BleStatus.INVALID
    private var rotate: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_with_center)

    fun update(status: BleStatus) {
        if (blestaus == status) {
            return
        }
        blestaus = status
        when (status) {
            BleStatus.INVALID -> {
                clearAnimation()
                setImageResource(R.drawable.btn_error)
            }

            BleStatus.STOP -> {
                clearAnimation()
                setImageResource(R.drawable.btn_scan)
            }

            BleStatus.DISCONNECT, BleStatus.SCANSTOP -> {
                clearAnimation()
                setImageResource(R.drawable.btn_scan)
            }

            BleStatus.CONNECTFAIL -> {
                clearAnimation()
                setImageResource(R.drawable.btn_error)
            }

            BleStatus.SCANNING, BleStatus.CONNECTING, BleStatus.DISCOVER -> {
                // For a busy state, an attached animation that has already started is left
                // running. The rotation is therefore not restarted when moving between SCANNING,
                // CONNECTING and DISCOVER, though the cached status still changes.
                if (animation != null) {
                    val animation1 = animation
                    if (animation1 == null || animation1.hasStarted()) {
                        return
                    }
                }
                setImageResource(R.drawable.btn_scan)
                startAnimation(rotate)
            }

            BleStatus.CONNECTED -> {
                clearAnimation()
                setImageResource(R.drawable.btn_device)
            }
        }
    }
}
