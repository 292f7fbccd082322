/*
 * Binds the on-screen controls of the LayoutXbox1 page to touch handlers for one controller
 * layout. The fixed gameBtnList pairs each control's view id with a HID usage, a type code and
 * optional images. init walks that list once and stores each found view back into its entry. It
 * then sets the images and attaches a listener that forwards every touch, with the entry, to the
 * TouchCallback method for that kind of control. init must run after the activity's content
 * holding LayoutXbox1 is set, because it looks the page up from the activity.
 */
package com.velvilio.emulkeyboard.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.HidUsage

class GameXbox1(val activity: MainActivity) {
    internal val TAG = "Xbox1"

    // type 0: plain button, type 2: analog control (stick, slider or hat switch)
    private val gameBtnList = listOf(
            ButtonPara(0, HidUsage.BT_Bt1_Primary, R.id.ivBtnDown, listOf(R.drawable.xboxbtn_a)),
            ButtonPara(0, HidUsage.BT_Bt2_Secondary, R.id.ivBtnRight, listOf(R.drawable.xboxbtn_b)),
            ButtonPara(0, HidUsage.BT_Bt3_Tertiary, R.id.ivBtnLeft, listOf(R.drawable.xboxbtn_x)),
            ButtonPara(0, HidUsage.BT_Bt4, R.id.ivBtnUp, listOf(R.drawable.xboxbtn_y)),
            ButtonPara(0, HidUsage.BT_Bt5, R.id.ivBtnL1),
            ButtonPara(0, HidUsage.BT_Bt6, R.id.ivBtnR1),
            ButtonPara(0, HidUsage.BT_Bt7, R.id.ivXboxBack),
            ButtonPara(0, HidUsage.BT_Bt8, R.id.ivXboxStart),
            ButtonPara(0, HidUsage.BT_Bt9, R.id.ivBtnLs),
            ButtonPara(0, HidUsage.BT_Bt10, R.id.ivBtnRs),
            ButtonPara(0, HidUsage.BT_Bt11, R.id.ivLogo),
            ButtonPara(2, HidUsage.GD_Z, R.id.compLz, listOf(R.drawable.gamepad_lt_switch)),
            ButtonPara(2, HidUsage.GD_RZ, R.id.compRz, listOf(R.drawable.gamepad_rt_switch)),
            ButtonPara(2, HidUsage.GD_X, R.id.compStickLeft, listOf(R.drawable.stick_ball)),
            ButtonPara(2, HidUsage.GD_RX, R.id.compStickRight, listOf(R.drawable.stick_ball)),
            ButtonPara(2, HidUsage.GD_HatSwitch, R.id.compDpad, listOf(R.drawable.dpad_up,R.drawable.dpad_down,R.drawable.dpad_left,R.drawable.dpad_right))
    )

    /**
     * Calling this again replaces each entry's stored view and listener. The "as View" and "as
     * ImageView" casts throw if an id is missing from the page.
     */
    fun init(touchCallback: TouchCallback){
        Log.w(TAG,"Init")

        val page = activity.findViewById(R.id.LayoutXbox1) as ViewGroup
        for (para in gameBtnList) {
            val view = page.findViewById(para.viewid) as View
            para.view = view

            // Analog entries are dispatched on hidUsage. The sticks, the hat switch and the
            // triggers each use their own child image ids and callback, and any other usage gets
            // no image and no listener.
            if(para.type == 2){
                when (para.hidUsage) {
                    HidUsage.GD_X, HidUsage.GD_RX -> {
                        para.imageRes?.let {
                            (view.findViewById(R.id.ivStickBall) as ImageView)
                                    .setImageResource(it[0])
                        }
                        view.setOnTouchListener { p0, event -> touchCallback.stickOnTouch(para, event) }
                    }
                    HidUsage.GD_HatSwitch -> {
                        // The hat switch images are read in list order up, down, left, right, so
                        // its imageRes must hold at least four entries.
                        para.imageRes?.let {
                            (view.findViewById(R.id.ivPadUp) as ImageView)
                                    .setImageResource(it[0])
                            (view.findViewById(R.id.ivPadDown) as ImageView)
                                    .setImageResource(it[1])
                            (view.findViewById(R.id.ivPadLeft) as ImageView)
                                    .setImageResource(it[2])
                            (view.findViewById(R.id.ivPadRight) as ImageView)
                                    .setImageResource(it[3])
                        }
                        view.setOnTouchListener { p0, event -> touchCallback.povOnTouch(para, event) }
                    }
                    HidUsage.GD_Z, HidUsage.GD_RZ, HidUsage.GD_Z_LEFT, HidUsage.GD_Z_RIGHT -> {
                        para.imageRes?.let {
                            (view.findViewById(R.id.ivSwitch) as ImageView)
                                    .setImageResource(it[0])
                        }
                        view.setOnTouchListener { p0, event -> touchCallback.sliderOnTouch(para, event) }
                    }
                    else -> {
                    }
                }
            }else{
                // Plain buttons without imageRes keep the image from the layout. findViewById with
                // the view's own id returns that same view, so a button given images must itself
                // be an ImageView.
                para.imageRes?.let {
                    (view.findViewById(para.viewid) as ImageView)
                            .setImageResource(it[0])
                }
                // Each listener returns the callback's result, so the callback decides whether the
                // touch is consumed.
                view.setOnTouchListener { p0, event -> touchCallback.btnOnTouch(para,event) }
            }
        }
    }
}
