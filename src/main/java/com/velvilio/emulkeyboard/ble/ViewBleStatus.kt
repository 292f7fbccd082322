/*
 * Shows a BleStatus as an icon. update maps each status to a drawable, and for SCANNING,
 * CONNECTING and DISCOVER it also spins the scan icon with a rotation animation loaded once at
 * construction. The last shown status is kept, so calling update again with the same status does
 * nothing. Each of the listed still states clears any running animation before it sets its image.
 */
package com.velvilio.emulkeyboard.ble

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.widget.AppCompatImageView

import com.velvilio.emulkeyboard.R

/**
 * ViewBleStatus
 */
class ViewBleStatus(context: Context, attrs: AttributeSet): AppCompatImageView(context, attrs) {
    /**
     * Starts as INVALID, so a first update(INVALID) returns early and leaves whatever image the
     * layout set.
     */
    private var blestaus = BleStatus.INVALID
    private var rotate: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_with_center)

    fun update(status: BleStatus) {
        if(blestaus == status)
            return;
        blestaus = status;
        when (blestaus) {
            BleStatus.STOP -> {
                clearAnimation()
                setImageResource(R.drawable.svg_ic_disable)
            }
            BleStatus.CONNECTFAIL -> {
                clearAnimation()
                setImageResource(R.drawable.svg_ic_error)
            }
            BleStatus.CONNECTED -> {
                clearAnimation()
                setImageResource(R.drawable.svg_ic_connected)
            }
            BleStatus.SCANNING, BleStatus.CONNECTING, BleStatus.DISCOVER -> {
                // Keep an already running rotation instead of restarting it
                if(animation?.hasStarted() != true) {
                    setImageResource(R.drawable.svg_ic_scan)
                    startAnimation(rotate)
                }
            }
            BleStatus.SCANSTOP, BleStatus.DISCONNECT -> {
                clearAnimation()
                setImageResource(R.drawable.svg_ic_scan)
            }
            BleStatus.INVALID -> {
                clearAnimation()
                setImageResource(R.drawable.svg_ic_disable)
            }
            else -> {}
        }
    }
}
